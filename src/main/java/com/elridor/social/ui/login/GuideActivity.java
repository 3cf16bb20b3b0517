/*
 * Runs the three-page onboarding: a ViewPager holds GuideFragment1 to 3, and each fragment's
 * button posts a GuideKeyEvent that this activity receives on the main thread to turn the page or
 * leave. On the last step it reads a stored guide-pay flag and the VIP state kept in App, then
 * opens either the pay screen or the main screen and finishes. Showing it clears the first-run
 * flag, and each resume refreshes the saved user through LoginViewModel when a user id is stored.
 * Back ends the whole process.
 */
package com.elridor.social.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.App;
import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.base.BaseFragment;
import com.elridor.social.databinding.ActivityGuideBinding;
import com.elridor.social.event.GuideKeyEvent;
import com.elridor.social.helper.OnboardingPagerAdapter;
import com.elridor.social.utils.EventBusUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.SharedUtils;
import com.elridor.social.viewmodel.LoginViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Guide Activity - onboarding screen
 */
public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding mViewBind;
    private LoginViewModel viewModel;

    private GuideFragment1 fragment1;
    private GuideFragment2 fragment2;
    private GuideFragment3 fragment3;
    private View view1, view2, view3;
    /**
     * initTab clears this list before filling it, so setting up the tabs again never duplicates
     * pages.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Initialize ViewBinding
        mViewBind = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());

        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Registered before the tabs are built so the fragments' events reach onEvent; onDestroy
        // unregisters it.
        EventBusUtils.register(this);

        saveFirst();
        initObserver();
        
        // Handle back press
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                System.exit(0);
                finish();
            }
        });

        initTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored user id nothing is requested; otherwise the reply arrives through the
        // observer from initObserver, which saves it.
        String userId = PrefersUtil.getUserId(this);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        viewModel.userInfo(this, userId);
    }

    private void initTab() {
        fragment1 = new GuideFragment1();
        fragment2 = new GuideFragment2();
        fragment3 = new GuideFragment3();

        fragmentList.clear();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        
        // The order of fragmentList fixes the page indexes used in onEvent: 0 is GuideFragment1, 1
        // is GuideFragment2 and 2 is GuideFragment3.
        mViewBind.viewPager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), fragmentList));
        mViewBind.viewPager.setCurrentItem(0);
        // A limit of 3 is at least the page count, so all three fragments stay alive while
        // swiping.
        mViewBind.viewPager.setOffscreenPageLimit(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuideKeyEvent guideKeyEvent) {
        int code = guideKeyEvent.getCode();
        android.util.Log.e("GuideActivity", "GuideKeyEvent==" + code);
        
        if (code == 1) {
            mViewBind.viewPager.setCurrentItem(1);
        } else if (code == 2) {
            mViewBind.viewPager.setCurrentItem(2);
            SharedUtils.putBoolean(GuideActivity.this, "isGuide", true);
        } else if (code == 3) {
            android.util.Log.e("GuideActivity", "ifvip== " + App.instance.getIfVip());
            if (PrefersUtil.getGuidPay(this) == 1) {
                if (!RouteUtil.judeVip(this, App.instance.getIfVip())) {
                    RouteUtil.guidPayActivity(this);
                } else {
                    RouteUtil.forwardMain(this);
                }
            } else {
                RouteUtil.forwardMain(this);
            }
            // Only the code 3 branch finishes, so codes 1 and 2 keep the activity open.
            finish();
        }
    }

    private void initTitle() {
        view1 = LayoutInflater.from(this).inflate(R.layout.fragment_guide_1, null);
        view2 = LayoutInflater.from(this).inflate(R.layout.fragment_guide_2, null);
        view3 = LayoutInflater.from(this).inflate(R.layout.fragment_guide_3, null);
        mViewBind.frameLayout.addView(view1);

        TextView closeLive1 = view1.findViewById(R.id.closeLive1);
        TextView closeLive2 = view2.findViewById(R.id.closeLive2);
        TextView closeLive3 = view3.findViewById(R.id.closeLive3);
        
        closeLive1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBind.frameLayout.removeAllViews();
                mViewBind.frameLayout.addView(view2);
            }
        });
        closeLive2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBind.frameLayout.removeAllViews();
                mViewBind.frameLayout.addView(view3);
                SharedUtils.putBoolean(GuideActivity.this, "isGuide", true);
            }
        });
        closeLive3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.util.Log.e("GuideActivity", "ifvip== " + App.instance.getIfVip());
                if (PrefersUtil.getGuidPay(GuideActivity.this) == 1) {
                    if (!RouteUtil.judeVip(GuideActivity.this, App.instance.getIfVip())) {
                        RouteUtil.guidPayActivity(GuideActivity.this);
                    } else {
                        RouteUtil.forwardMain(GuideActivity.this);
                    }
                } else {
                    RouteUtil.forwardMain(GuideActivity.this);
                }
                finish();
            }
        });
    }

    /**
     * Called from onCreate, so isFirst is cleared as soon as the guide opens, not when it is
     * completed.
     */
    private void saveFirst() {
        SharedUtils.putBoolean(GuideActivity.this, "isFirst", false);
    }

    private void initObserver() {
        // Tied to this activity's lifecycle; each user info result is logged and written to
        // preferences.
        viewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                android.util.Log.e("GuideActivity", "userEntity==" + userEntity.toString());
                PrefersUtil.saveData(GuideActivity.this, userEntity);
            }
        });
    }

    @Override
    public void onBackPressed() {
        System.exit(0);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
