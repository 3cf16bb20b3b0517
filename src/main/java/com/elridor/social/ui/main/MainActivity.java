/*
 * Serves as the home screen. It fills a set of detection cards and, on each tap, checks login,
 * membership and runtime permissions before opening the matching detection, payment, login or
 * settings screen. onCreate builds the binding and the LoginViewModel, wires the clicks and
 * registers the observer. Each onResume asks the view model for the user's info, and the observer
 * stores the result and switches the member button. Most entries share one gate chain: an empty
 * App.instance.getUserId_2() leads to login, a false RouteUtil.judeVip leads to payment, and a
 * missing permission shows a dialog whose button leads on to a settings dialog. Back presses share
 * mLastClickBackTime between the dispatcher callback and onBackPressed.
 */
package com.elridor.social.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.App;
import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityMainBinding;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.bluetooth.BluetoothDetectionActivity;
import com.elridor.social.ui.detection.AIDetectionActivity;
import com.elridor.social.ui.detection.AlarmPhoneActivity;
import com.elridor.social.ui.detection.CamouflageActivity;
import com.elridor.social.ui.detection.MagneticResuActivity;
import com.elridor.social.ui.detection.RedDetectionActivity;
import com.elridor.social.ui.detection.ReflectiveActivity;
import com.elridor.social.ui.dialog.BluPermissionDialog;
import com.elridor.social.ui.dialog.BlueOpenDialog;
import com.elridor.social.ui.dialog.FragmentPermissionDialog;
import com.elridor.social.ui.dialog.FragmentPermissionDialog2;
import com.elridor.social.ui.dialog.MediaPermissionDialog;
import com.elridor.social.ui.fake.BluFakeActivity;
import com.elridor.social.ui.fake.NetFakeActivity;
import com.elridor.social.ui.filter.FilterActivity;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.ui.network.NetworkDetActivity;
import com.elridor.social.ui.setting.SettingActivity;
import com.elridor.social.utils.FormatUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.SharedUtils;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.viewmodel.LoginViewModel;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate. Every other method reads views through it, so none of them may run
     * before onCreate sets it.
     */
    private ActivityMainBinding mViewBind;

    /**
     * Scoped to this activity by ViewModelProvider, so the same instance serves both the request
     * in onResume and the observer registered in initObserver.
     */
    private LoginViewModel viewModel;

    private long mLastClickBackTime = 0; // 记录上次点击“Back”键的时间

    /**
     * Request code matched in onRequestPermissionsResult, which only logs the outcome.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    /**
     * Handed to the Bluetooth dialogs. The scan entry itself checks both BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN through XXPermissions.
     */
    private static final String BLUETOOTH_PERMISSION = Manifest.permission.BLUETOOTH_CONNECT;
    /**
     * Checked by startNewDetection before either network entry goes further.
     */
    private static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mViewBind = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initTitle();
        init();
        // The observer is registered here, so it is already in place when onResume sends the first
        // userInfo request.
        initObserver();
    }

    private void initTitle() {
        // For two channel ids the mainAI card is hidden and mainAIGone is shown in its place;
        // every other channel gets the reverse. Visibility is set in both branches, so exactly one
        // of the two views is visible.
        if (App.instance.getChannelId() == Constants.Honor_ChannelId || App.instance.getChannelId() == Constants.vivo_ChannelId) {//荣耀、vivo渠道隐藏智能分析入口
            mViewBind.mainAI.getRoot().setVisibility(View.GONE);
            mViewBind.mainAIGone.setVisibility(View.VISIBLE);
        } else {
            mViewBind.mainAI.getRoot().setVisibility(View.VISIBLE);
            mViewBind.mainAIGone.setVisibility(View.GONE);
        }
        // Every card and button reports to this activity's onClick, which tells them apart by view
        // id.
        mViewBind.mainSXTWL.getRoot().setOnClickListener(this);
        mViewBind.mainSXTFG.getRoot().setOnClickListener(this);
        mViewBind.mainLYJC.getRoot().setOnClickListener(this);
        mViewBind.mainSXTCL.getRoot().setOnClickListener(this);
        mViewBind.mainAI.getRoot().setOnClickListener(this);
        mViewBind.mainReduce.getRoot().setOnClickListener(this);
        mViewBind.mainFilter.getRoot().setOnClickListener(this);
        mViewBind.mainSetting.setOnClickListener(this);
        mViewBind.mainVip.setOnClickListener(this);
        mViewBind.mainFTP.setOnClickListener(this);
        mViewBind.mainJBQ.setOnClickListener(this);
        mViewBind.mainWZLD.setOnClickListener(this);
    }

    private void init() {
        // Glide loads the title background image into titleBg without blocking the UI thread.
        Glide.with(this).
                load(R.mipmap.bj192).
                into(mViewBind.titleBg);
        // mainLJJC is wired here rather than in initTitle. It leads to the same startNewDetection
        // as mainSXTWL, only with a different title.
        mViewBind.mainLJJC.setOnClickListener(this);
        initTab();

        // Without a connection a toast warns the user, but start-up is not blocked.
        if (!FormatUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, getString(R.string.AT_10001));
        }

        // 监听 "Back" 按键的回调
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The callback is enabled from the start, so it receives every back press. Example:
            // mLastClickBackTime starts at 0, so the first press always hands off to
            // onBackPressed, which stores the time and shows the toast. A second press 1500 ms
            // later finds a gap of 1500 ≤ 2000 and finishes and exits here. A press 2500 ms later
            // counts as a new first press.
            @Override
            public void handleOnBackPressed() {
                // Only a second press within 2 s exits, as in onBackPressed; a first press shows
                // its toast there.
                if (System.currentTimeMillis() - mLastClickBackTime > 2000) {
                    // This calls the override below. Its first branch does not call super, so the
                    // dispatcher is not entered again from here.
                    MainActivity.this.onBackPressed();
                    return;
                }
                // 销毁 Activity
                finish();
                // 杀死 APP
                System.exit(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so member status is refetched each time the activity returns
            // to the front. Concatenating with "" turns a null id into the text "null" instead of
            // throwing. Any exception from the request is printed and ignored, so the screen still
            // resumes.
            String id = PrefersUtil.getUserId(this);
            viewModel.userInfo(this, "" + id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initObserver() {
        viewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                // The entity is saved first, then getIfVip decides the button. A value of 0 shows
                // the buy image and keeps the button clickable. Any other value shows the other
                // image and disables the button, so its click branch cannot fire.
                PrefersUtil.saveData(MainActivity.this, userEntity);
                if (userEntity.getIfVip() == 0) {
                    mViewBind.mainVip.setBackground(getDrawable(R.mipmap.icon_main_vip_1));
                    mViewBind.mainVip.setEnabled(true);
                } else {
                    mViewBind.mainVip.setBackground(getDrawable(R.mipmap.icon44_ykt));
                    mViewBind.mainVip.setEnabled(false);
                }
            }
        });
    }

    private void initTab() {
        // Each card is an included layout holding the same three views; only the label, the
        // background and the button text differ. mainAI is filled even when initTitle has hidden
        // it.
        mViewBind.mainLYJC.detectionText.setText("可疑设备蓝牙检测");
        mViewBind.mainLYJC.detectionItemBg.setBackground(getDrawable(R.mipmap.icon34_ly));
        mViewBind.mainLYJC.detectionGo.setText("立即检测");

        mViewBind.mainSXTCL.detectionText.setText("可疑设备磁力检测");
        mViewBind.mainSXTCL.detectionItemBg.setBackground(getDrawable(R.mipmap.icon34_ly_1));
        mViewBind.mainSXTCL.detectionGo.setText("立即检测");

        mViewBind.mainSXTWL.detectionText.setText("可疑设备网络检测");
        mViewBind.mainSXTWL.detectionItemBg.setBackground(getDrawable(R.mipmap.icon34_ly_2));
        mViewBind.mainSXTWL.detectionGo.setText("立即检测");

        mViewBind.mainSXTFG.detectionText.setText("反光检测");
        mViewBind.mainSXTFG.detectionItemBg.setBackground(getDrawable(R.mipmap.icon34_ly_3));
        mViewBind.mainSXTFG.detectionGo.setText("立即检测");

        mViewBind.mainAI.detectionText.setText("可疑设备智能分析");
        mViewBind.mainAI.detectionItemBg.setBackground(getDrawable(R.mipmap.icon34_ly_4));
        mViewBind.mainAI.detectionGo.setText("立即分析");

        mViewBind.mainReduce.detectionText.setText("可疑设备红点检测");
        mViewBind.mainReduce.detectionItemBg.setBackground(getDrawable(R.mipmap.icon34_red_ly));
        mViewBind.mainReduce.detectionGo.setText("立即检测");

        mViewBind.mainFilter.detectionText.setText("摄像头滤镜检测");
        mViewBind.mainFilter.detectionItemBg.setBackground(getDrawable(R.mipmap.icon34_lj));
        mViewBind.mainFilter.detectionGo.setText("立即检测");

    }

    @Override
    public void onClick(View v) {
        // The id checks are separate ifs, not else-ifs. Each view has its own id, so one tap
        // matches at most one branch.
        if (v.getId() == R.id.mainReduce) {
            // This login gate repeats in most branches: an empty id opens login and shows a toast
            // instead of the feature.
            if (TextUtils.isEmpty(App.instance.getUserId_2())) {
                RouteUtil.forwardLogin(this);
                ToastUtils.showShort(this, "请先登录");
            } else {
                startRedDetection();
            }

        }
        // mainLJJC and mainSXTWL both go through startNewDetection; only the title handed to the
        // non-member screen differs.
        if (v.getId() == R.id.mainLJJC) {
            startNewDetection("智能针孔检测");
        }
        if (v.getId() == R.id.mainSXTWL) {
            startNewDetection("可疑网络设备检测");
        }
        if (v.getId() == R.id.mainSXTFG) {
            if (TextUtils.isEmpty(App.instance.getUserId_2())) {
                RouteUtil.forwardLogin(this);
                ToastUtils.showShort(this, "请先登录");
            } else {
                // Reflective detection checks login, then membership, then the camera permission,
                // in that order. The first failing check stops the chain at its own screen or
                // dialog.
                if (!RouteUtil.judeVip(this, App.instance.getIfVip())) {
                    RouteUtil.forwardPayVip(this);
                } else {
                    if (ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION)
                            != PackageManager.PERMISSION_GRANTED) {
                        FragmentPermissionDialog permissionDialog = new FragmentPermissionDialog();
                        permissionDialog.setPermission(CAMERA_PERMISSION);
                        permissionDialog.setTitle("允许“探测大师”想访问你的相机？");
                        permissionDialog.setMessage("使用你的摄像头用于扫描和检测可疑物品。");
                        permissionDialog.setAllowString("允许");
                        // The listener closes this dialog and opens the settings dialog with the
                        // same title. When FragmentPermissionDialog calls it is decided inside
                        // that class.
                        permissionDialog.setActionListener(new FragmentPermissionDialog.ActionListener() {
                            @Override
                            public void onClick(String permission) {
                                permissionDialog.dismiss();
                                showSettingsDialog("允许“探测大师”想访问你的相机？");
                            }
                        });
                        permissionDialog.show(getSupportFragmentManager(), "permissionDialog");
                    } else {
                        Intent intent = new Intent(this, ReflectiveActivity.class);
                        startActivity(intent);
                    }
                }
            }

        }
        if (v.getId() == R.id.mainFTP) {
            // Opens a web view with the guide address and name from Constants. No login is needed.
            RouteUtil.forwardWebView(this, Constants.Testing_Guide, Constants.Testing_Guide_Neme);
        }
        if (v.getId() == R.id.mainJBQ) {
            if (TextUtils.isEmpty(App.instance.getUserId_2())) {
                RouteUtil.forwardLogin(this);
                ToastUtils.showShort(this, "请先登录");
            } else {
                startActivity(new Intent(MainActivity.this, AlarmPhoneActivity.class));
            }
        }

        if (v.getId() == R.id.mainWZLD) {
            if (TextUtils.isEmpty(App.instance.getUserId_2())) {
                RouteUtil.forwardLogin(this);
                ToastUtils.showShort(this, "请先登录");
            } else {
                startActivity(new Intent(MainActivity.this, CamouflageActivity.class));
            }

        }
        if (v.getId() == R.id.mainSXTCL) {
            if (TextUtils.isEmpty(App.instance.getUserId_2())) {
                RouteUtil.forwardLogin(this);
                ToastUtils.showShort(this, "请先登录");
            } else {
                // The isMagnetic flag defaults to true, so until it is stored as false the
                // magnetic screen opens without any membership check. Once it is false,
                // non-members are sent to payment.
                if (SharedUtils.getBoolean(this, "isMagnetic", true)) {
                    startActivity(new Intent(MainActivity.this, MagneticResuActivity.class));
                } else {
                    if (!RouteUtil.judeVip(this, App.instance.getIfVip())) {
                        RouteUtil.forwardPayVip(this);
                    } else {
                        startActivity(new Intent(MainActivity.this, MagneticResuActivity.class));
                    }
                }

            }

        }
        if (v.getId() == R.id.mainLYJC) {
            // bluetoothDetection performs its own login check.
            bluetoothDetection();
        }
        if (v.getId() == R.id.mainAI) {
            if (TextUtils.isEmpty(App.instance.getUserId_2())) {
                RouteUtil.forwardLogin(this);
                ToastUtils.showShort(this, "请先登录");
            } else {
                startActivity(new Intent(MainActivity.this, AIDetectionActivity.class));
            }
        }
        if (v.getId() == R.id.mainSetting) {
            // Settings and the member button need no login. The observer disables mainVip for
            // members, so taps reach the payment branch only while it is enabled.
            startActivity(new Intent(this, SettingActivity.class));
        }
        if (v.getId() == R.id.mainVip) {
            RouteUtil.forwardPayVip(this);
        }
        if (v.getId() == R.id.mainFilter) {
            if (TextUtils.isEmpty(App.instance.getUserId_2())) {
                RouteUtil.forwardLogin(this);
                ToastUtils.showShort(this, "请先登录");
            } else {
                if (!RouteUtil.judeVip(this, App.instance.getIfVip())) {
                    RouteUtil.forwardPayVip(this);
                } else {
                    // Both camera and READ_MEDIA_IMAGES must be granted. For example, camera
                    // granted but images denied gives true && false, so the combined media dialog
                    // shows instead of FilterActivity.
                    final boolean cameraGranted = XXPermissions.isGranted(this, Permission.CAMERA);
                    final boolean readMediaImagesGranted = XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES);

                    if (cameraGranted && readMediaImagesGranted) {
                        startActivity(new Intent(MainActivity.this, FilterActivity.class));
                    } else {
                        showMediaPermissionDialog();
                    }

                }
            }

        }

    }

    /**
     * Shown from the filter entry when camera or image access is missing. Its button leads to the
     * settings dialog with a title naming both permissions.
     */
    private void showMediaPermissionDialog() {
        MediaPermissionDialog mediaPermissionDialog = new MediaPermissionDialog();
        mediaPermissionDialog.setTitle("允许“探测大师”想访问你的相机和图片存储");
        mediaPermissionDialog.setMessage("使用你的摄像头用于扫描和检测可疑物品。");
        mediaPermissionDialog.setAllowString("允许");
        mediaPermissionDialog.setActionListener(new MediaPermissionDialog.ActionListener() {
            @Override
            public void onClick(String permission) {
                mediaPermissionDialog.dismiss();
                showSettingsDialog("允许“探测大师”访问你的相机和图片存储？");
            }
        });
        mediaPermissionDialog.show(getSupportFragmentManager(), "mediaPermissionDialog");
    }

    /**
     * Only request code 100 is handled, and the result is only logged; the UI does not change. An
     * empty grantResults array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予
                Log.e("Permission denied", "权限授予成功");
            } else {
                // 权限被拒绝
                Log.e("Permission denied", "权限被拒绝");
            }
        }
    }

    /**
     * Final step behind each permission dialog's button. It shows FragmentPermissionDialog2 with
     * the caller's title, a fixed message and a go-to-settings label.
     */
    private void showSettingsDialog(String title) {
        FragmentPermissionDialog2 permissionDialog2 = new FragmentPermissionDialog2();
        permissionDialog2.setPermission(CAMERA_PERMISSION);
        permissionDialog2.setTitle(title);
        permissionDialog2.setMessage("检测到您已拒绝授权此，功能需要相关权限才能正常使用。您可以在系统设置中手动开启权限。");
        permissionDialog2.setAllowString("去设置");
        permissionDialog2.show(getSupportFragmentManager(), "permissionDialog2");
    }

    private void startRedDetection() {
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, RedDetectionActivity.class);
        startActivity(intent);
    }

    private void bluetoothDetection() {
        // Same login gate as the other entries, placed here because the mainLYJC branch in onClick
        // calls this method directly.
        if (TextUtils.isEmpty(App.instance.getUserId_2())) {
            RouteUtil.forwardLogin(this);
            ToastUtils.showShort(this, "请先登录");
        } else {
            // BleManager reports whether the adapter is on. If it is off, a dialog asks the user
            // to turn it on, and this tap goes no further.
            boolean isopenBle = BleManager.getInstance().isBlueEnable();
            Log.e("MainActivity", "isopenBle==" + isopenBle);
            if (!isopenBle) {
                BlueOpenDialog permissionDialog = new BlueOpenDialog();
                permissionDialog.setPermission(BLUETOOTH_PERMISSION);
                permissionDialog.setTitle("蓝牙未开启");
                permissionDialog.setMessage("请开启蓝牙以便启动蓝牙扫描，探测摄像头");
                permissionDialog.setAllowString("去开启");
                permissionDialog.show(getSupportFragmentManager(), "bluetoothDialog");
            } else {
                // Both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted to go on. If either is
                // missing, the permission dialog below is shown instead.
                boolean bluetoothConnectGranted = XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT);
                boolean bluetoothScanGranted = XXPermissions.isGranted(this, Permission.BLUETOOTH_SCAN);
                if (bluetoothConnectGranted && bluetoothScanGranted) {//打开蓝牙扫描页面
                    BleManager.getInstance().enableBluetooth();
                    // Non-members are routed to BluFakeActivity instead of the scan screen.
                    // Members open BluetoothDetectionActivity.
                    if (!RouteUtil.judeVip(this, App.instance.getIfVip())) {//免费用户跳转到需要VIP的页面
                        Intent intent = new Intent(this, BluFakeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, BluetoothDetectionActivity.class);
                        startActivity(intent);
                    }
                } else {
                    BluPermissionDialog permissionDialog = new BluPermissionDialog();
                    permissionDialog.setPermission(BLUETOOTH_PERMISSION);
                    permissionDialog.setTitle("允许“探测大师”查找蓝牙设备？");
                    permissionDialog.setMessage("需要你的同意才能启动蓝牙扫描，探测摄像头");
                    permissionDialog.setAllowString("允许");
                    permissionDialog.setActionListener(new BluPermissionDialog.ActionListener() {
                        @Override
                        public void onClick(String permission) {
                            permissionDialog.dismiss();
                            // As with the other permission dialogs, the button closes this dialog
                            // and hands over to the settings dialog.
                            showSettingsDialog("允许“探测大师”查找蓝牙设备？");
                        }
                    });
                    permissionDialog.show(getSupportFragmentManager(), "permissionDialog");
                }
            }
        }

    }

    /**
     * Shared by the two network entries. Checks run in this order: login, fine location
     * permission, membership, then Wi-Fi for members only. Example: a member without Wi-Fi gets a
     * toast and the method returns before NetworkDetActivity starts. A non-member opens
     * NetFakeActivity whether or not Wi-Fi is up.
     */
    private void startNewDetection(String title) {
        if (TextUtils.isEmpty(App.instance.getUserId_2())) {
            RouteUtil.forwardLogin(this);
            ToastUtils.showShort(this, "请先登录");
        } else {
            if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                FragmentPermissionDialog permissionDialog = new FragmentPermissionDialog();
                permissionDialog.setPermission(ACCESS_FINE_LOCATION);
                permissionDialog.setTitle("允许“探测大师”查找本地网络的设备？");
                permissionDialog.setMessage("这将运行App发现，连接你的网络中的设备并收集数据。");
                permissionDialog.setAllowString("允许");
                permissionDialog.setActionListener(new FragmentPermissionDialog.ActionListener() {
                    @Override
                    public void onClick(String permission) {
                        permissionDialog.dismiss();
                        showSettingsDialog("允许“探测大师”查找本地网络的设备？");
                    }
                });
                permissionDialog.show(getSupportFragmentManager(), "permissionDialog");
            } else {
                if (!RouteUtil.judeVip(this, App.instance.getIfVip())) {//免费用户跳转到需要VIP的页面
                    Intent intent = new Intent();
                    // Only the non-member screen receives the title, as the "title" extra.
                    intent.putExtra("title", title);
                    intent.setClass(MainActivity.this, NetFakeActivity.class);
                    startActivity(intent);
                } else {
                    // Only members reach this Wi-Fi check; the early return leaves the user on the
                    // home screen.
                    if (!FormatUtils.isWifiConnected(MainActivity.this)) {
                        ToastUtils.show(this, "请先连接wifi设备");
                        return;
                    }
                    Intent intent = new Intent(this, NetworkDetActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The dispatcher callback sends each first press here. mLastClickBackTime is written only in
     * this method, so the callback's 2000 ms check measures from the last time the toast was
     * shown.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis(); // 获取当前时间的毫秒数
        // Example: with the last toast at t = 10000 ms, a press at 11500 gives 1500, which is not
        // more than 2000, so the app exits. A press at 12500 gives 2500, so the time resets and
        // the toast shows again.
        if (currentTime - mLastClickBackTime > 2000) { // 判断当前点击时间与上一次点击时间的间隔是否大于2秒
            mLastClickBackTime = currentTime; // 更新上次点击时间
            ToastUtils.showShort(this, "再按一次退出");
        } else { // 如果当前点击时间与上一次点击时间的间隔小于2秒，则杀死应用
            System.exit(0);
            super.onBackPressed();
        }
    }

}
