/*
 * Runs the network scan screen. onCreate starts a rule query, a 20-second progress timer with an
 * animation, and a concurrent subnet scan that turns each found device into a NetworkResultEntity
 * row in networkResultEntities. When the rule query returns, its expressions are joined into one
 * pattern, rows found earlier are rated again, and an entry for this phone is added and sorted to
 * the front. On each tick the timer redraws the percentage and the device count. When the timer
 * ends, or the button is pressed, the shared list is sent to ResultDepthActivity and the screen
 * closes.
 */
package com.elridor.social.ui.network;

import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.App;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityNetworkDetBinding;
import com.elridor.social.helper.ThreadedDeviceScanner;
import com.elridor.social.helper.WifiScanner;
import com.elridor.social.ui.detection.DetectionEntity;
import com.elridor.social.ui.detection.ResultDepthActivity;
import com.elridor.social.ui.detection.RuleInfoDTO;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.utils.FormatUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.WifiUtils;
import com.elridor.social.viewmodel.DetectionViewModel;
import com.elridor.social.viewmodel.LoginViewModel;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class NetworkDetActivity extends BaseActivity {

    private ActivityNetworkDetBinding mViewBind;
    private LoginViewModel loginViewModel;
    private DetectionViewModel viewModel;
    private WifiScanner wifiScanner;

    /**
     * Stays null until the rule query returns; devices found before then are rated again when it
     * does.
     */
    private String regularEx;//正则表达式
    private Pattern wrongPattern;
    private RuleInfoDTO ruleInfoDTO;

    private boolean isRedBackground = false;

    /**
     * Counts 100 ms timer ticks. It also serves as the displayed percentage up to 99.
     */
    private int ticks = 0;

    /**
     * Number of devices reported by the subnet scan, shown in the count text on each tick. It is
     * incremented before the own-address check, so this phone's own address is counted too.
     */
    private int deviceSize = 0;

    private List<ScanResult> wifiList;
    /**
     * Rows handed to the result screen. The scan callback and loadWifiData append to it,
     * sortResult reorders it, and the rule observer raises the ratings in place.
     */
    private List<NetworkResultEntity> networkResultEntities = new ArrayList<>();
    private ThreadedDeviceScanner deviceScanner;
    private CountDownTimer countDownTimer;
    /**
     * This phone's Wi-Fi address. While it is empty, onDeviceFound looks it up once, and
     * loadWifiData overwrites it. A found device with this address is not added as a foreign row.
     */
    private String currentWifiIP = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityNetworkDetBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel = new ViewModelProvider(this).get(DetectionViewModel.class);
        wifiScanner = new WifiScanner(this);
        // The query result reaches loadWifiData through the observer, so the own-device entry is
        // added only after it returns. The subnet scan from startSubnetScan is already running by then.
        viewModel.queryRule(this, App.instance.getUserId_2());
        initTitle();
        init();
        initObserver();
        startSubnetScan();
    }

    private void startSubnetScan() {

        deviceScanner = new ThreadedDeviceScanner();
        // 并发扫描子网
        ThreadedDeviceScanner.scanSubnetConcurrently(new ThreadedDeviceScanner.ScanCallback() {
            @Override
            public void onDeviceFound(ThreadedDeviceScanner.DeviceInfo device) {
                // 发现设备时回调
                deviceSize++;
                Log.e("NetworkScan==", "device==" + device.ip + "==" + device.hostname + "==" + device.osGuess);

                NetworkResultEntity entity = new NetworkResultEntity();
                // A hostname containing "192.168" is stored under the unknown label instead of as
                // the device name.
                if (device.hostname.contains("192.168"))
                    entity.setSsidName("未知");
                else
                    entity.setSsidName(device.hostname);

                entity.setPerhapsName(device.osGuess);
                entity.setAddress(device.ip);
                // A hostname matching the rule pattern gets 70, which the list adapters show as
                // high risk. Any other hostname gets 0, shown as low.
                if (FormatUtils.isAllMatches(device.hostname, regularEx))
                    entity.setRuleType(70 + "");
                else
                    entity.setRuleType(0 + "");

                // The lookup runs only while no address is known yet, not on every found device.
                if (TextUtils.isEmpty(currentWifiIP)) {
                    currentWifiIP = WifiUtils.getConnectedWifiIpAddress(NetworkDetActivity.this);
                }
                // The own-device row comes from loadWifiData with isMe set, so a scan hit on this
                // address is skipped here.
                if (device.ip.equals(currentWifiIP)) {
                    //本机
                } else {
                    networkResultEntities.add(entity);
                    // Sorting after each insert keeps the own-device row first even when it was
                    // added before this device.
                    sortResult();
                }
            }

            @Override
            public void onScanComplete(List<ThreadedDeviceScanner.DeviceInfo> allDevices) {
                // 扫描完成回调
                Log.e("NetworkScan==", "allDevices==" + allDevices.size());
                // One last sort once the scan reports completion.
                sortResult();
            }
        });
    }

    private void initTitle() {
        mViewBind.title.titleText.setText("可疑网络设备检测");
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 检查连接状态
        try {
            // Only logs the connection type. Exceptions from both lookups are caught, so a failed
            // lookup does not abort onCreate.
            if (WifiScanner.getCurrentNetworkType(this).equals("WiFi")) {
                Log.e("NetworkDetActivity", "当前连接的是WiFi ");
            } else {
                Log.e("NetworkDetActivity", "当前移动数据信息==" + WifiScanner.getMobileNetworkInfo(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // The animation is loaded from an asset JSON file, with its images in the images folder,
        // and is held paused until the timer below is running.
        mViewBind.netLottie.setImageAssetsFolder("images");
        mViewBind.netLottie.setAnimation("Detection.json");
        mViewBind.netLottie.pauseAnimation();
        startTimer();
        mViewBind.netLottie.playAnimation();
        mViewBind.netWifiNameTip.setVisibility(View.GONE);
        mViewBind.progressLayout.setVisibility(View.VISIBLE);
        mViewBind.newProgressTip.setVisibility(View.VISIBLE);
        // The button opens the results at once with whatever has been found so far, without
        // waiting for the timer.
        mViewBind.startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goResultActivity();
            }
        });
    }

    private void goResultActivity() {
        Intent intent = new Intent(this, ResultDepthActivity.class);
        // Both the ArrayList and NetworkResultEntity are Serializable, so the whole list fits in
        // one extra. The receiver reads it under the key deviceList.
        intent.putExtra("deviceList", (Serializable) networkResultEntities);
        intent.putExtra("title", "网络监测结果");
        intent.putExtra("isBluetooth", false);
        startActivity(intent);
        // Finishing here means going back from the results does not return to this scan screen.
        finish();
    }

    private void startTimer() {
        if (countDownTimer == null) {
            // 20 s at a 100 ms interval gives about 200 ticks, so ticks passes 100 roughly
            // halfway. From then on the bar stays at 99 and showText prints 99% until onFinish
            // sets 100%. At tick 150, for example, the early return below leaves the bar at 99.
            countDownTimer = new CountDownTimer(20000, 100) {
                @Override
                public void onTick(long millis) {
                    ticks++;
                    showText(deviceSize, ticks);
                    if (ticks >= 100)
                        return;
                    mViewBind.newProgress.setProgress(ticks);
                }

                @Override
                public void onFinish() {
                    mViewBind.progressIng.setText("深度检测中，已检测100%");
                    mViewBind.newProgress.setProgress(100);
                    mViewBind.netLottie.pauseAnimation();
                    // Holds the 100% state for 1 s before switching screens, unless the screen
                    // was left or the button already switched.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            goResultActivity();
                        }
                    }, 1000);
                }
            }.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // User info is fetched again on every resume. The observer in initObserver stores each
            // result in preferences.
            String userId = PrefersUtil.getUserId(NetworkDetActivity.this);
            loginViewModel.userInfo(NetworkDetActivity.this, "" + userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initObserver() {
        loginViewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity entity) {
                PrefersUtil.saveData(NetworkDetActivity.this, entity);
            }
        });
        viewModel.queryRuleLive().observe(this, new Observer<List<DetectionEntity>>() {
            @Override
            public void onChanged(List<DetectionEntity> data) {
                try {
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            // The loop does not stop at a match, so the last entry with rule type
                            // "2" wins. Only the first element of its rule info list is used.
                            if (data.get(i).getRuleType().equals("2")) {
                                ruleInfoDTO = data.get(i).getRuleInfo().get(0);
                            }
                        }
                    }
                    if (ruleInfoDTO != null) {
                        List<String> regularExpression = ruleInfoDTO.getRegularExpression();
                        // After the loop, regularEx matches a name that any expression in the
                        // list matches.
                        for (int j = 0; j < regularExpression.size(); j++) {
                            // For the list ["A.*", "B"] the loop yields "(?:A.*)" and then
                            // "(?:A.*)|(?:B)". The groups keep an alternation inside one
                            // expression from splitting the whole pattern.
                            regularEx = (j == 0 ? "" : regularEx + "|") + "(?:" + regularExpression.get(j) + ")";
                        }
                        // Devices found before the rule arrived are rated again against it.
                        for (NetworkResultEntity found : networkResultEntities) {
                            // This compares the stored display name, which is the unknown label
                            // for hostnames containing "192.168". It only raises a row to 70 and
                            // never lowers it.
                            if (FormatUtils.isAllMatches(found.getSsidName(), regularEx))
                                found.setRuleType(70 + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the rule handling even if that threw, so the own-device row is added
                // whenever a rule result arrives.
                loadWifiData();
            }
        });
    }

    /**
     * Adds a row for this phone, named after the build model with its Wi-Fi address as both the
     * address and the guess text, and rated 0. It then stores the visible Wi-Fi list and logs the
     * netmask.
     */
    private void loadWifiData() {
        try {
            Log.e(NetworkDetActivity.class.getSimpleName(), "Connected name: " + wifiScanner.getConnectedWifiName());
            currentWifiIP = WifiUtils.getConnectedWifiIpAddress(this);
            Log.e(NetworkDetActivity.class.getSimpleName(), "Connected ip: " + currentWifiIP);
            String deviceModel = android.os.Build.MODEL;
            NetworkResultEntity entity = new NetworkResultEntity();
            entity.setSsidName(deviceModel);
            entity.setRuleType("0");
            // With isMe set, sortResult puts this row first and the list adapter shows the
            // own-device icon.
            entity.setMe(true);
            entity.setRisk("0");
            entity.setPerhapsName(currentWifiIP);
            entity.setAddress(currentWifiIP);
            networkResultEntities.add(entity);
            sortResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        wifiList = wifiScanner.getAvailableWifiList();

        // 获取子网掩码
        String subnetMask = Formatter.formatIpAddress(((WifiManager) getSystemService(WIFI_SERVICE)).getDhcpInfo().netmask);
        Log.e(NetworkDetActivity.class.getSimpleName(), "SubnetMask==" + subnetMask);
    }

    private void sortResult() {
        // Collections.sort is a stable sort and the comparator returns 0 between two non-own rows,
        // so foreign rows keep their discovery order. For example, [A, B, me] becomes [me, A, B].
        Collections.sort(networkResultEntities, new Comparator<NetworkResultEntity>() {
            @Override
            public int compare(NetworkResultEntity obj1, NetworkResultEntity obj2) {
                // 本机排在最前，其余保持原顺序
                if (obj1.isMe && !obj2.isMe) {
                    return -1;
                } else if (!obj1.isMe && obj2.isMe) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Resolves the address and asks whether it answers within 1000 ms. Any exception leaves the
     * result false.
     */
    private static boolean isReachable(String ip) {
        boolean reachable = false;
        try {
            InetAddress inetAddress = InetAddress.getByName(ip);
            reachable = inetAddress.isReachable(1000);
        } catch (Exception e) {
        }
        return reachable;
    }

    private void showText(int count, int ticks) {
        String text = String.format("共检测到 %d 台可疑网络设备", count);
        SpannableString spannableString = new SpannableString(text);

        // 为数字部分添加前景色
        int startIndex = text.indexOf(String.valueOf(count)); // 获取数字的起始索引
        int endIndex = startIndex + String.valueOf(count).length(); // 获取数字的结束索引
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4cfdff")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将数字的字体放大为2倍
        spannableString.setSpan(new RelativeSizeSpan(2f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBind.newProgressTip.setText(spannableString);

        // From tick 100 on, the text is held at 99% until onFinish writes 100%.
        if (ticks >= 100) {
            mViewBind.progressIng.setText("深度检测中，已检测99%");
        } else {
            mViewBind.progressIng.setText("深度检测中，已检测" + ticks + "%");
            // 20% 显示一个
            if (ticks == 20) {
                mViewBind.netWifi2.setVisibility(View.VISIBLE);
            }
            // 50% 显示二个
            else if (ticks == 50) {
                mViewBind.netWifi2.setVisibility(View.VISIBLE);
                mViewBind.netWifi5.setVisibility(View.VISIBLE);
            }
            // 80% 显示三个
            else if (ticks == 80) {
                mViewBind.netWifi2.setVisibility(View.VISIBLE);
                mViewBind.netWifi5.setVisibility(View.VISIBLE);
                mViewBind.netWifi8.setVisibility(View.VISIBLE);
            }
            // 90% 显示四个
            else if (ticks == 90) {
                mViewBind.netWifi2.setVisibility(View.VISIBLE);
                mViewBind.netWifi5.setVisibility(View.VISIBLE);
                mViewBind.netWifi8.setVisibility(View.VISIBLE);
                mViewBind.netWifi10.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling stops further ticks from touching this screen's views after it is
            // destroyed. Any exception here is caught and only printed.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
