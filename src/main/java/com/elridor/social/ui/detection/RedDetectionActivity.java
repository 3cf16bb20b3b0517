/*
 * Shows a checklist of nine household items and opens a camera preview screen for the item the
 * user taps. Each row starts with a name, an icon and the status 未排查 (not checked). A tap first
 * passes a VIP gate and then a camera permission check: failing the gate routes to the pay screen,
 * and failing the check shows a permission dialog. Each item has a fixed type number from 1 to 9,
 * which is sent to the preview screen and later comes back in a RedInspectEvent that marks that
 * row as checked. The activity stays registered on EventBus from onCreate to onDestroy, and it
 * refreshes the stored user record on every resume.
 */
package com.elridor.social.ui.detection;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.App;
import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityRedDetectionBinding;
import com.elridor.social.event.RedInspectEvent;
import com.elridor.social.ui.dialog.CameraPermissionDialog;
import com.elridor.social.ui.dialog.FragmentPermissionDialog2;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.utils.EventBusUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.viewmodel.LoginViewModel;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedDetectionActivity extends BaseActivity {

    /**
     * Generated view binding. Each row, such as redTv or redKT, is an included layout that exposes
     * redDetectionItemName, redDetectionItemBg and redDetectionGo.
     */
    private ActivityRedDetectionBinding mViewBind;
    /**
     * Supplies the user info request made in onResume and the LiveData that initObserver watches.
     */
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityRedDetectionBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        // Scoped to this activity, so the same LoginViewModel instance survives configuration
        // changes.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // Registered here and unregistered only in onDestroy, so a RedInspectEvent posted while
        // another screen covers this one still updates the rows.
        EventBusUtils.register(this);
        initTitle();
        initTab();
        initObserver();
    }

    private void initTitle() {
        mViewBind.backImage.setOnClickListener(mOnClickListener);
    }

    /**
     * Sets up all nine rows the same way: name, icon drawable, the unchecked status text and the
     * shared click listener. mOnClickListener matches rows by view id, not by their text. The
     * checked state lives only in these views, so each new instance of the activity starts with
     * every row unchecked.
     */
    private void initTab() {
        // Row order matches the type numbers used in onClick and onEvent: redTv 1, redCZ 2, redZM
        // 3, redGYQ 4, redLY 5, redFS 6, redHP 7, redDZ 8, redKT 9.
        mViewBind.redTv.redDetectionItemName.setText("电视机");
        mViewBind.redTv.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_1));
        mViewBind.redTv.redDetectionGo.setText("未排查");
        mViewBind.redTv.getRoot().setOnClickListener(mOnClickListener);

        mViewBind.redCZ.redDetectionItemName.setText("插座");
        mViewBind.redCZ.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_2));
        mViewBind.redCZ.redDetectionGo.setText("未排查");
        mViewBind.redCZ.getRoot().setOnClickListener(mOnClickListener);

        mViewBind.redZM.redDetectionItemName.setText("照明");
        mViewBind.redZM.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_3));
        mViewBind.redZM.redDetectionGo.setText("未排查");
        mViewBind.redZM.getRoot().setOnClickListener(mOnClickListener);

        mViewBind.redGYQ.redDetectionItemName.setText("感烟器");
        mViewBind.redGYQ.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_4));
        mViewBind.redGYQ.redDetectionGo.setText("未排查");
        mViewBind.redGYQ.getRoot().setOnClickListener(mOnClickListener);

        mViewBind.redLY.redDetectionItemName.setText("淋浴头");
        mViewBind.redLY.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_5));
        mViewBind.redLY.redDetectionGo.setText("未排查");
        mViewBind.redLY.getRoot().setOnClickListener(mOnClickListener);

        mViewBind.redFS.redDetectionItemName.setText("排气扇");
        mViewBind.redFS.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_6));
        mViewBind.redFS.redDetectionGo.setText("未排查");
        mViewBind.redFS.getRoot().setOnClickListener(mOnClickListener);

        mViewBind.redHP.redDetectionItemName.setText("花瓶");
        mViewBind.redHP.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_7));
        mViewBind.redHP.redDetectionGo.setText("未排查");
        mViewBind.redHP.getRoot().setOnClickListener(mOnClickListener);


        mViewBind.redDZ.redDetectionItemName.setText("灯罩");
        mViewBind.redDZ.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_8));
        mViewBind.redDZ.redDetectionGo.setText("未排查");
        mViewBind.redDZ.getRoot().setOnClickListener(mOnClickListener);

        mViewBind.redKT.redDetectionItemName.setText("空调");
        mViewBind.redKT.redDetectionItemBg.setBackground(getDrawable(R.mipmap.icon44_dsj_9));
        mViewBind.redKT.redDetectionGo.setText("未排查");
        mViewBind.redKT.getRoot().setOnClickListener(mOnClickListener);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including coming back from the camera preview, so
        // the user record is fetched again each time. Any exception from reading the id or
        // starting the request is printed and swallowed, so the screen still resumes.
        try {
            String userId = PrefersUtil.getUserId(RedDetectionActivity.this);
            // Concatenating with an empty string turns a null id into the text "null".
            loginViewModel.userInfo(RedDetectionActivity.this, "" + userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The observer is bound to this activity's lifecycle, so onChanged fires only while the
     * activity is at least started. Each UserEntity produced by the onResume request is written to
     * preferences through PrefersUtil.saveData.
     */
    private void initObserver() {
        loginViewModel.userInfoLive().observe(RedDetectionActivity.this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                PrefersUtil.saveData(RedDetectionActivity.this, userEntity);
            }
        });
    }

    /**
     * Created by a field initializer during construction, so it is already set when initTitle and
     * initTab attach it. The checks are separate if statements rather than else-if, and only the
     * one whose id matches the clicked view acts.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.backImage) {
                finish();
            }
            // Without braces, the first else pairs with the permission check and the second with
            // judeVip. So a true judeVip with CAMERA granted starts type 1, a true judeVip without
            // CAMERA shows the dialog, and a false judeVip calls RouteUtil.forwardPayVip.
            if (v.getId() == R.id.redTv) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(1);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }

            if (v.getId() == R.id.redCZ) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(2);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }
            if (v.getId() == R.id.redZM) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(3);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }
            if (v.getId() == R.id.redGYQ) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(4);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }
            if (v.getId() == R.id.redLY) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(5);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }
            if (v.getId() == R.id.redFS) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(6);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }
            if (v.getId() == R.id.redHP) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(7);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }
            if (v.getId() == R.id.redDZ) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(8);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }

            // Uses the same gate as every other row. For example, tapping redKT with both checks
            // passing sends type 9, which matches case 9 in onEvent.
            if (v.getId() == R.id.redKT) {
                if (RouteUtil.judeVip(RedDetectionActivity.this, App.instance.getIfVip()))
                    if (XXPermissions.isGranted(RedDetectionActivity.this, Manifest.permission.CAMERA)) {
                        startRedInspect(9);
                    } else {
                        showPermissionDialog();
                    }
                else {
                    RouteUtil.forwardPayVip(RedDetectionActivity.this);
                }
            }
        }
    };

    /**
     * Shown only when CAMERA is not granted. The listener does not read its type argument: any
     * action dismisses this dialog and opens the settings dialog.
     */
    private void showPermissionDialog() {
        CameraPermissionDialog dialog = new CameraPermissionDialog();
        dialog.setTitle("允许“探测大师”想访问你的相机？");
        dialog.setMessage("使用你的摄像头用于扫描和检测可疑物品。");
        dialog.setAllowString("允许");
        dialog.setActionListener(new CameraPermissionDialog.ActionListener() {
            @Override
            public void onClick(String type) {
                dialog.dismiss();
                showSettingsDialog("允许“探测大师”想访问 你的相机？");
            }
        });
        dialog.show(getSupportFragmentManager(), "permissionDialog");
    }

    /**
     * Uses a different FragmentManager tag from the first dialog, so the two can be found
     * separately. The message says the permission was refused and can be turned on in system
     * settings. No action listener is set here, so what the 去设置 button does depends on
     * FragmentPermissionDialog2.
     */
    private void showSettingsDialog(String currentTitle) {
        FragmentPermissionDialog2 rejectDialog = new FragmentPermissionDialog2();
        rejectDialog.setTitle(currentTitle);
        rejectDialog.setMessage("检测到您已拒绝授权此，功能需要相关权限才能正常使用。您可以在系统设置中手动开启权限。");
        rejectDialog.setAllowString("去设置");
        rejectDialog.show(getSupportFragmentManager(), "permissionDialog2");
    }


    /**
     * Passes the row's type, 1 to 9, in the "type" extra. The same number must come back as the
     * RedInspectEvent code for onEvent to mark the right row.
     */
    private void startRedInspect(int type) {
        Intent intent = new Intent();
        intent.setClass(RedDetectionActivity.this, CameraPreviewActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the view updates below need.
     * Codes 1 to 9 set the matching row to 已排查 (checked) and swap its background to
     * red_item_menu_bg_2; any other code is only logged. Marking only goes one way, because
     * nothing here resets a row to unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedInspectEvent event) {
        int type = event.getCode();
        Log.e("RedDetectionActivity", "RedInspectEvent==" + type);
        switch (type) {
            case 1:
                mViewBind.redTv.redDetectionGo.setText("已排查");
                mViewBind.redTv.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            case 2:
                mViewBind.redCZ.redDetectionGo.setText("已排查");
                mViewBind.redCZ.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            case 3:
                mViewBind.redZM.redDetectionGo.setText("已排查");
                mViewBind.redZM.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            case 4:
                mViewBind.redGYQ.redDetectionGo.setText("已排查");
                mViewBind.redGYQ.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            case 5:
                mViewBind.redLY.redDetectionGo.setText("已排查");
                mViewBind.redLY.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            case 6:
                mViewBind.redFS.redDetectionGo.setText("已排查");
                mViewBind.redFS.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            case 7:
                mViewBind.redHP.redDetectionGo.setText("已排查");
                mViewBind.redHP.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            case 8:
                mViewBind.redDZ.redDetectionGo.setText("已排查");
                mViewBind.redDZ.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            case 9:
                mViewBind.redKT.redDetectionGo.setText("已排查");
                mViewBind.redKT.redDetectionGo.setBackground(getDrawable(R.drawable.red_item_menu_bg_2));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to its views.
        EventBusUtils.unregister(this);
    }
}
