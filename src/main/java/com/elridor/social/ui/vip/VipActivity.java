/*
 * Shows the VIP plans and takes payment for the chosen one. onCreate requests the plan list from
 * LoginViewModel, and its observer fills VipAdapter and sets entity, the selected plan, which card
 * taps also change. Tapping the pay text opens GuidePayDialog with that plan; its callback asks
 * PayViewModel for an Alipay order string or a WeChat payment entity, and the observers of those
 * results dismiss the dialog and start AlipayUtil or WeChatPayManager. All payment results are
 * handled on the main thread and share the static Constants.vip_buy_result, which decides whether
 * a success opens the main screen.
 */
package com.elridor.social.ui.vip;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elridor.social.App;
import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityVipBinding;
import com.elridor.social.helper.Constants;
import com.elridor.social.helper.HorizontalSpaceItemDecoration;
import com.elridor.social.helper.WeChatPayManager;
import com.elridor.social.pay.WxPayEntity;
import com.elridor.social.ui.login.ByTypeEntity;
import com.elridor.social.ui.login.GuidePayDialog;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.utils.AlipayUtil;
import com.elridor.social.utils.GsonUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.utils.Tools;
import com.elridor.social.viewmodel.LoginViewModel;
import com.elridor.social.viewmodel.PayViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVipBinding mViewBind;
    private WeChatPayManager weChatPayManager;
    private List<ByTypeEntity> typeEntities = new ArrayList<>();
    private VipAdapter adapter;
    private LoginViewModel viewModel;
    private PayViewModel payViewModel;
    private GuidePayDialog payDialog;
    /**
     * Selected plan handed to the payment dialog; it stays null until the plan list arrives or a
     * card is tapped.
     */
    private ByTypeEntity entity;
    /**
     * Both product codes go to the server as one comma-separated string.
     */
    private String productType = "PT001,YJ001";
    /**
     * Overwritten in each dialog callback with the chosen channel before the request is sent; the
     * starting value is only a default.
     */
    private String payWay = "ALIPAY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityVipBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initPay();
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The request goes out before the observers are registered at the end of onCreate;
        // LiveData hands its latest value to an observer once it becomes active, so an early
        // result is still delivered.
        viewModel.listByType(this,productType);

        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        initTitle();
        init();
        initObserver();
    }

    private void initTitle(){

    }

    private void initPay(){
        weChatPayManager = WeChatPayManager.getInstance();
        weChatPayManager.init(this, Constants.WECHAT_ID);
    }

    private void init() {
        mViewBind.ivback.setOnClickListener(this);
        mViewBind.privacyText.setOnClickListener(this);
        mViewBind.loginText.setOnClickListener(this);
        mViewBind.vipProtocol.setOnClickListener(this);
        adapter = new VipAdapter(VipActivity.this, typeEntities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(VipActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        mViewBind.dataList.setLayoutManager(layoutManager);
        // The value 11 matches the 11dp gap that VipAdapter subtracts three times when it sizes
        // each card.
        mViewBind.dataList.addItemDecoration(new HorizontalSpaceItemDecoration(11));
        mViewBind.dataList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moving the highlight needs the adapter's index, the entity field read by the pay
                // dialog, and a full refresh so both the old and the new card rebind with their
                // colours.
                VipActivity.this.adapter.setOnPosition(position);
                entity = typeEntities.get(position);
                VipActivity.this.adapter.notifyDataSetChanged();
            }
        });
        String unformatted = "点击支付即表示已阅读并同意 <font color=\"#F7CC8A\">《会员协议》</font>";
        // Html.fromHtml turns the font tag into a coloured span around the agreement title; the
        // whole TextView is clickable and opens the member agreement.
        mViewBind.vipProtocol.setText(Html.fromHtml(unformatted));

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the return from a payment app, so the stored user is
            // refreshed; any error getting the id or sending the request is only printed.
            String userId = PrefersUtil.getUserId(VipActivity.this);
            viewModel.userInfo(VipActivity.this, userId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void initObserver() {
        viewModel.listByTypeLive().observe(this, new Observer<List<ByTypeEntity>>() {
            @Override
            public void onChanged(List<ByTypeEntity> entities) {
                // The field list is cleared and refilled in place because the adapter was built on
                // it and the item click handler reads from it by position.
                typeEntities.clear();
                typeEntities.addAll(entities);
                adapter.setNewData(typeEntities);
                try {
                    // Selects the first plan whose isDefault is "1" and stops. If none matches,
                    // entity keeps its previous value. A null isDefault makes equals throw and the
                    // catch selects index 0: for flags "0", null, "1" the loop throws at index 1,
                    // so the first plan is chosen, not the third.
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).getIsDefault().equals("1")) {
                            adapter.setOnPosition(i);
                            entity = typeEntities.get(i);
                            return;
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    adapter.setOnPosition(0);
                    entity = typeEntities.get(0);
                }
            }
        });

        viewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                PrefersUtil.saveData(VipActivity.this, userEntity);
            }
        });
        payViewModel.alipayLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // A failure to dismiss the dialog is printed and does not stop the payment from
                // starting.
                try {
                    payDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alipay(data);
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
        if (v.getId() == R.id.ivback) {
            finish();
        }

        if (v.getId() == R.id.loginText) {
            // A new dialog is built on each tap and given the plan selected at that moment.
            payDialog = new GuidePayDialog();
            payDialog.setEntity(entity);
            payDialog.setActionListener(new GuidePayDialog.ActionListener() {
                @Override
                public void onClick(String checkType, ByTypeEntity entity) {
                    Log.e("GuidePayActivity", "Checkeentity==" + entity.toString());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("openId", "");
                    params.put("pid", entity.getProductId() + "");
                    params.put("productCode", entity.getProductCode());
                    params.put("userId", App.instance.getUserId_2());
                    // Any checkType other than "WEI_XIN" falls through to Alipay; the answer comes
                    // back through the alipayLive or wxpayLive observers registered in
                    // initObserver.
                    if (checkType.equals("WEI_XIN")) {
                        payWay = "WEI_XIN";
                        params.put("payWay", payWay);
                        payViewModel.wxPay(VipActivity.this, params);
                    } else {
                        payWay = "ALIPAY";
                        params.put("payWay", payWay);
                        payViewModel.alipay(VipActivity.this, params);
                    }
                }
            });
            payDialog.show(getSupportFragmentManager(), "payDialog");
        }

        if (v.getId() == R.id.privacyText) {
            RouteUtil.forwardWebView(VipActivity.this,
                    Constants.Privacy_Policy, Constants.Privacy_Policy_Neme);
        }

        if (v.getId() == R.id.vipProtocol) {
            RouteUtil.forwardWebView(VipActivity.this,
                    Constants.Member_Agreement, Constants.Member_Agreement_Neme);
        }
    }

    private void alipay(String data) {
        // The result is handled inside runOnUiThread, so the toast, navigation and finish run on
        // the main thread whichever thread the callback arrives on.
        AlipayUtil.pay(VipActivity.this, data, new AlipayUtil.AlipayCallback() {
            @Override
            public void onPayResult(boolean success, String resultStatus, String payResult) {
                runOnUiThread(() -> {
                    if (success) {
                        //支付成功
                        Tools.trackingPayment(payResult, "ALIPAY");
                        ToastUtils.showShort(VipActivity.this, "支付成功");
                        // Success opens the main screen only when Constants.vip_buy_result is 0,
                        // and the screen finishes either way. A failure resets the flag to 0, so a
                        // later success in the same screen goes to the main screen.
                        if (Constants.vip_buy_result == 0) {
                            RouteUtil.forwardMain(VipActivity.this);
                        }
                        finish();
                    } else {
                        //支付失败
                        Constants.vip_buy_result = 0;
                        ToastUtils.showShort(VipActivity.this, resultStatus);
                    }
                });
            }
        });
    }

    private void weChatPay(WxPayEntity wxPayEntity) {

        // The whole entity is serialised once so it can be logged now and passed to payment
        // tracking on success.
        String json = GsonUtils.toJson(wxPayEntity);
        Log.e("GuidePayActivity", "wxPayEntity=json=" + json);
        String orderId = wxPayEntity.getPrepayId();
        String prepayId = wxPayEntity.getPrepayId();
        String nonceStr = wxPayEntity.getNonceStr();
        String timeStamp = wxPayEntity.getTimeStamp();
        String sign = wxPayEntity.getSign();

        weChatPayManager.pay(orderId, prepayId, nonceStr, timeStamp, sign, new WeChatPayManager.WeChatPayListener() {
            @Override
            public void onPaySuccess() {
                runOnUiThread(() -> {
                    //支付成功
                    Tools.trackingPayment(json, "WEI_XIN");
                    ToastUtils.showShort(VipActivity.this, "支付成功");
                    if (Constants.vip_buy_result == 0) {
                        RouteUtil.forwardMain(VipActivity.this);
                    }
                    finish();
                });
            }

            @Override
            public void onPayFailure(int errorCode) {
                runOnUiThread(() -> {
                    //支付失败
                    Constants.vip_buy_result = 0;
                    ToastUtils.showShort(VipActivity.this, "支付失败");
                    Log.e("VipActivity", "支付失败errorCode=" + errorCode);
                });
            }

            @Override
            public void onPayCancel() {
                runOnUiThread(() -> {
                    // 支付取消
                    Constants.vip_buy_result = 0;
                    ToastUtils.showShort(VipActivity.this, "支付取消");
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag so whichever screen opens next starts from 0.
        Constants.vip_buy_result = 0;
    }
}
