/*
 * Shows the purchasable products and takes payment through Alipay or WeChat Pay. On create it sets
 * up the WeChat pay manager, asks LoginViewModel for the product list and preselects the item
 * flagged as default; tapping an item changes the selection. The pay button opens GuidePayDialog
 * with the selected product, and the chosen method sends an order request through PayViewModel,
 * whose LiveData reply closes the dialog and starts the matching payment SDK. On success the
 * payment is tracked and the user goes to the main screen; back ends the process.
 */
package com.elridor.social.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elridor.social.App;
import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityGuidePayBinding;
import com.elridor.social.helper.Constants;
import com.elridor.social.helper.HorizontalSpaceItemDecoration;
import com.elridor.social.helper.WeChatPayManager;
import com.elridor.social.pay.PayWayEntity;
import com.elridor.social.pay.WxPayEntity;
import com.elridor.social.utils.AlipayUtil;
import com.elridor.social.utils.GsonUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.SharedUtils;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.utils.Tools;
import com.elridor.social.viewmodel.LoginViewModel;
import com.elridor.social.viewmodel.PayViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Guide Pay Activity
 */
public class GuidePayActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGuidePayBinding mViewBind;
    private GuidePayDialog payDialog;
    private LoginViewModel viewModel;
    private PayViewModel payViewModel;
    /**
     * Passed unchanged to listByType as the product type filter.
     */
    private String productType = "PT001,YJ001";
    private List<ByTypeEntity> typeEntities = new ArrayList<>();
    private List<PayWayEntity> payWayEntities = new ArrayList<>();
    private GuidePayAdapter adapter;
    /**
     * The selected product handed to the pay dialog; it stays null until the list loads with a
     * default item or the user taps one.
     */
    private ByTypeEntity entity;
    /**
     * Set to the chosen method just before each request and sent as the payWay value.
     */
    private String payWay = "ALIPAY";
    private WeChatPayManager weChatPayManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Initialize ViewBinding
        mViewBind = ActivityGuidePayBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());

        // Runs before the ViewModels and observers, so weChatPayManager is set by the time
        // wxpayLive delivers an order.
        initPay();

        // Initialize ViewModels
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);

        initTitle();
        init();
        initObserver();
    }

    private void initPay() {
        weChatPayManager = WeChatPayManager.getInstance();
        weChatPayManager.init(this, Constants.WECHAT_ID);
    }

    private void initTitle() {
        mViewBind.backImg.setOnClickListener(this);
        mViewBind.ivPlayText.setOnClickListener(this);
        mViewBind.goPlayText.setOnClickListener(this);
        mViewBind.vipProtocol.setOnClickListener(this);
        saveFirst();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failure while reading the id or sending the request is caught and printed, so it does
        // not escape onResume.
        try {
            String userId = PrefersUtil.getUserId(this);
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            viewModel.userInfo(this, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // The request goes out before the adapter exists; its reply is handled by the
        // listByTypeLive observer added later in onCreate, which LiveData notifies once the
        // activity is started.
        viewModel.listByType(this, productType);
        // The adapter is built on the same typeEntities list, so the observer's clear and addAll
        // change what it shows.
        adapter = new GuidePayAdapter(this, typeEntities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mViewBind.dataList.setLayoutManager(layoutManager);
        mViewBind.dataList.addItemDecoration(new HorizontalSpaceItemDecoration(11));
        mViewBind.dataList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight and the selected entity together, then redraws every row so
                // the old highlight is cleared.
                GuidePayActivity.this.adapter.setOnPosition(position);
                entity = typeEntities.get(position);
                GuidePayActivity.this.adapter.notifyDataSetChanged();
            }
        });

        // Handle back press
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                System.exit(0);
                finish();
            }
        });
    }

    private void initObserver() {
        viewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                PrefersUtil.saveData(GuidePayActivity.this, userEntity);
            }
        });
        viewModel.listByTypeLive().observe(this, new Observer<List<ByTypeEntity>>() {
            @Override
            public void onChanged(List<ByTypeEntity> byTypeEntities) {
                typeEntities.clear();
                typeEntities.addAll(byTypeEntities);
                adapter.setNewData(typeEntities);
                try {
                    for (int i = 0; i < byTypeEntities.size(); i++) {
                        if (byTypeEntities.get(i).getIsDefault().equals("1")) {
                            adapter.setOnPosition(i);
                            entity = typeEntities.get(i);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.setOnPosition(0);
                    entity = typeEntities.get(0);
                }
            }
        });
        payViewModel.alipayLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // payDialog is assigned only when the pay button is tapped; the try keeps a
                    // failing dismiss from blocking the payment launch below.
                    payDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alipay(s);
            }
        });
        payViewModel.wxpayLive().observe(this, new Observer<WxPayEntity>() {
            @Override
            public void onChanged(WxPayEntity wxPayEntity) {
                try {
                    payDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                weChatPay(wxPayEntity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The toolbar back image skips payment and opens the main screen, unlike system back,
        // which ends the process.
        if (viewId == R.id.backImg) {
            RouteUtil.forwardMain(this);
            finish();
        }
        if (viewId == R.id.ivPlayText) {
            RouteUtil.forwardWebView(this, Constants.Member_Agreement, Constants.Member_Agreement_Neme);
        }
        if (viewId == R.id.goPlayText) {
            // A new dialog on each tap replaces the stored reference, so the payment observers
            // dismiss the most recent one.
            payDialog = new GuidePayDialog();
            payDialog.setEntity(entity);
            payDialog.setActionListener(new GuidePayDialog.ActionListener() {
                @Override
                public void onClick(String key, ByTypeEntity entity) {
                    android.util.Log.e("GuidePayActivity", "Checkeentity==" + entity.toString());
                    // Builds the order request: pid is the product id turned into text,
                    // productCode is copied from the entity and userId is read from App.
                    HashMap map = new HashMap<>();
                    map.put("openId", "");
                    map.put("pid", "" + entity.getProductId());
                    map.put("productCode", entity.getProductCode());
                    map.put("userId", App.instance.getUserId_2());
                    // Only the exact key WEI_XIN orders through WeChat; any other key orders
                    // through Alipay.
                    if (key.equals("WEI_XIN")) {
                        payWay = "WEI_XIN";
                        map.put("payWay", payWay);
                        payViewModel.wxPay(GuidePayActivity.this, map);
                    } else {
                        payWay = "ALIPAY";
                        map.put("payWay", payWay);
                        payViewModel.alipay(GuidePayActivity.this, map);
                    }
                }
            });
            payDialog.show(getSupportFragmentManager(), "payDialog");
        }
    }

    private void weChatPay(WxPayEntity wxPayEntity) {
        // The order is kept as JSON here so it can be handed to payment tracking on success.
        String json = GsonUtils.toJson(wxPayEntity);
        android.util.Log.e("GuidePayActivity", "wxPayEntity=json=" + json);
        final String partnerId = wxPayEntity.getPrepayId();
        String prepayId = wxPayEntity.getPrepayId();
        String nonceStr = wxPayEntity.getNonceStr();
        String timeStamp = wxPayEntity.getTimeStamp();
        String sign = wxPayEntity.getSign();

        weChatPayManager.pay(partnerId, prepayId, nonceStr, timeStamp, sign, new WeChatPayManager.WeChatPayListener() {
            @Override
            public void onPaySuccess() {
                // Each callback is moved to the UI thread before it shows toasts or starts another
                // activity.
                runOnUiThread(() -> {
                    Tools.trackingPayment(json, "WEI_XIN");
                    ToastUtils.showShort(GuidePayActivity.this, "支付成功");
                    RouteUtil.forwardMain(GuidePayActivity.this);
                    // Only success leaves this screen; failure and cancel just show a message, so
                    // the user can try again.
                    finish();
                });
            }

            @Override
            public void onPayFailure(int errorCode) {
                runOnUiThread(() -> {
                    ToastUtils.showShort(GuidePayActivity.this, "支付失败");
                    android.util.Log.e("GuidePayActivity", "支付失败errorCode=" + errorCode);
                });
            }

            @Override
            public void onPayCancel() {
                runOnUiThread(() -> {
                    ToastUtils.showShort(GuidePayActivity.this, "支付取消");
                });
            }
        });
    }

    private void alipay(String response) {
        // The order string from alipayLive goes to AlipayUtil unchanged; on success the returned
        // info is tracked and the user goes to main, otherwise only the message is shown.
        AlipayUtil.pay(this, response, new AlipayUtil.AlipayCallback() {
            @Override
            public void onPayResult(boolean success, String message, String info) {
                runOnUiThread(() -> {
                    if (success) {
                        Tools.trackingPayment(info, "ALIPAY");
                        ToastUtils.showShort(GuidePayActivity.this, message);
                        RouteUtil.forwardMain(GuidePayActivity.this);
                        finish();
                    } else {
                        ToastUtils.showShort(GuidePayActivity.this, message);
                    }
                });
            }
        });
    }

    /**
     * Called from initTitle, so reaching this screen also clears isFirst.
     */
    private void saveFirst() {
        SharedUtils.putBoolean(GuidePayActivity.this, "isFirst", false);
    }

    @Override
    public void onBackPressed() {
        // Ends the process here as well, matching the dispatcher callback registered in init.
        System.exit(0);
        super.onBackPressed();
    }
    
}
