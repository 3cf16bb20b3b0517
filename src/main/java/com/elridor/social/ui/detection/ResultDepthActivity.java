/*
 * Shows a detection result screen that passes a device list on to the next step and keeps the
 * stored user profile current. onCreate binds the layout, then reads the launching intent's title,
 * Bluetooth flag and serialized device list into fields. Tapping startLive forwards that same list
 * to either the Bluetooth list screen or the network result screen and closes this one. Each
 * onResume asks LoginViewModel for the saved user's info, and the LiveData observer registered in
 * onCreate writes each delivered UserEntity back to preferences.
 */
package com.elridor.social.ui.detection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityResultFackBinding;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.ui.network.NetworkResultActivity;
import com.elridor.social.ui.network.NetworkResultEntity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.viewmodel.LoginViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultDepthActivity extends BaseActivity {

    private ActivityResultFackBinding mViewBind;
    private boolean isBluetooth;
    private String title;
    private LoginViewModel viewModel;
    /**
     * This screen's own copy of the device list; both branches of the startLive handler pass it on
     * under the "deviceList" key.
     */
    private List<NetworkResultEntity> networkResultEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initTitle and initView run, since both write to its views;
        // the view model must exist before initObserver subscribes to it.
        mViewBind = ActivityResultFackBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        initTitle();
        initView();
        initObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen fetches user
        // info again; an exception from reading the id or making the request is printed and the
        // screen carries on.
        try {
            String userId = PrefersUtil.getUserId(this);
            viewModel.userInfo(this, userId);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initTitle() {
        isBluetooth = getIntent().getBooleanExtra("isBluetooth", false);
        title = getIntent().getStringExtra("title");
        List<NetworkResultEntity> deviceList = (List<NetworkResultEntity>) getIntent().getSerializableExtra("deviceList");
        // Clearing first makes the list hold only the intent's entries, with nothing left from an
        // earlier call.
        networkResultEntities.clear();
        networkResultEntities.addAll(deviceList);
        // A null or empty title falls back to the fixed default heading.
        if (TextUtils.isEmpty(title)) {
            mViewBind.title.titleText.setText("智能针孔检测");
        } else {
            mViewBind.title.titleText.setText(title);
        }
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initObserver(){
        // Bound to this activity as lifecycle owner, so updates arrive only while it is started
        // and the observer goes away when it is destroyed.
        viewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                Log.e("ResultFackActivity","userEntity=="+userEntity.toString());
                PrefersUtil.saveData(ResultDepthActivity.this, userEntity);
            }
        });
    }

    private void initView() {
        mViewBind.startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches send the same list under the same key and then finish, so this
                // screen does not stay on the back stack; only the network branch also sets a
                // result title and an explicit false Bluetooth flag.
                if (isBluetooth) {
                    Intent intent = new Intent(ResultDepthActivity.this, DetectionListActivity.class);
                    intent.putExtra("deviceList", (Serializable) networkResultEntities);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(ResultDepthActivity.this, NetworkResultActivity.class);
                    intent.putExtra("deviceList", (Serializable) networkResultEntities);
                    intent.putExtra("title", "检测结果");
                    intent.putExtra("isBluetooth", false);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }


}
