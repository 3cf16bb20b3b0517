/*
 * A bottom-anchored dialog fragment that shows one ByTypeEntity's price and name and lets the user
 * choose a payment way from a list loaded through PayViewModel. The chosen way is passed, together
 * with the product, to ActionListener. setEntity must be called before the fragment reaches
 * onActivityCreated, which reads entity straight away, and setActionListener must be called before
 * the pay button is tapped. The payWay string is the state shared by the server default, row taps
 * and the pay button; it stays empty until one of the first two sets it. Two separate check icons
 * switch isCheckedPay between 0 and 1 independently of the list.
 */
package com.elridor.social.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;
import com.elridor.social.pay.PayWayAdapter;
import com.elridor.social.pay.PayWayEntity;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.viewmodel.PayViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePayDialog extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Captured in onAttach and used for the view model request, the adapter, the layout manager
     * and the toast.
     */
    private Context context;
    private ActionListener mActionListener;
    private ImageView ivClose;

    public ByTypeEntity getEntity() {
        return entity;
    }

    /**
     * Returns this, so it can be chained with the other calls that set up the dialog.
     */
    public GuidePayDialog setEntity(ByTypeEntity entity) {
        this.entity = entity;
        return this;
    }

    private ByTypeEntity entity;
    private TextView tvPrice;
    private TextView productNameText;
    private RelativeLayout wxPayText;
    private ImageView chexWxPay;
    /**
     * Set to 0 by a tap on chexWxPay and to 1 by a tap on chexAlipay.
     */
    private int isCheckedPay = 1;

    private RelativeLayout alipayText;
    private ImageView chexAlipay;
    private TextView tvPay;
    private RecyclerView dataList;

    private PayViewModel payViewModel;
    private PayWayAdapter payWayAdapter;
    private List<PayWayEntity> payWayEntities = new ArrayList<>();
    /**
     * An empty value means no payment way has been chosen yet, which the pay button refuses.
     */
    private String payWay = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_pay_dialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(@NonNull Window window) {
        // Makes the dialog window full width and as tall as its content, pinned to the bottom of
        // the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvPrice = findViewById(R.id.tvPrice);
        productNameText = findViewById(R.id.productNameText);
        wxPayText = findViewById(R.id.wxPayText);
        chexWxPay = findViewById(R.id.chexWxPay);
        alipayText = findViewById(R.id.alipayText);
        chexAlipay = findViewById(R.id.chexAlipay);
        tvPay = findViewById(R.id.tvPay);
        ivClose = findViewById(R.id.ivClose);
        dataList = findViewById(R.id.dataList);


        // The view model is scoped to this fragment; paywaylist starts the load, and its result
        // arrives through paywaylistLive below.
        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        payViewModel.paywaylist(context);

        // A null entity fails here, so setEntity has to come before this point.
        tvPrice.setText(entity.getProductPrice());
        productNameText.setText(entity.getProductName());

        chexWxPay.setOnClickListener(this);
        chexAlipay.setOnClickListener(this);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects the tap until a default or a tapped row has filled payWay.
                if (TextUtils.isEmpty(payWay)) {
                    ToastUtils.showShort(context, "请选择支付方式");
                    return;
                }
                // The dialog stays open after this call; closing it is left to the listener or to
                // ivClose.
                mActionListener.onClick(payWay, entity);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter is given the same list instance that onChanged later clears and refills.
        payWayAdapter = new PayWayAdapter(context, payWayEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        dataList.setLayoutManager(linearLayoutManager);
        dataList.setAdapter(payWayAdapter);

        // The observer is bound to this fragment's lifecycle, and LiveData also hands it the
        // latest value if one was set before it registered.
        payViewModel.paywaylistLive().observe(this, new Observer<List<PayWayEntity>>() {
            @Override
            public void onChanged(List<PayWayEntity> payWayEntityList) {
                payWayEntities.clear();
                payWayEntities.addAll(payWayEntityList);
                payWayAdapter.setNewData(payWayEntities);

                // The first entry whose isDefault is "1" is preselected. Example: for defaults
                // "0", "1", "1" the second entry wins and the loop stops. If none matches, payWay
                // keeps its earlier value.
                for (int i = 0; i < payWayEntityList.size(); i++) {
                    if (payWayEntityList.get(i).getIsDefault().equals("1")) {
                        payWay = payWayEntityList.get(i).getPayWay();
                        payWayAdapter.setOnPosition(payWay);
                        break;
                    }
                }

            }
        });

        payWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local entity hides the field of the same name, so the product later passed
                // to the listener is not changed.
                PayWayEntity entity = payWayEntities.get(position);
                payWay = entity.getPayWay();
                // The adapter marks its selection by the payWay value, not by the row position.
                payWayAdapter.setOnPosition(payWay);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // These two branches swap the icon_yxz and icon_wxz drawables between the two icons, so at
        // most one shows icon_yxz after a tap.
        if (v.getId() == R.id.chexWxPay) {
            chexWxPay.setBackground(getResources().getDrawable(R.mipmap.icon_yxz));
            chexAlipay.setBackground(getResources().getDrawable(R.mipmap.icon_wxz));
            isCheckedPay = 0;
        }
        if (v.getId() == R.id.chexAlipay) {
            chexWxPay.setBackground(getResources().getDrawable(R.mipmap.icon_wxz));
            chexAlipay.setBackground(getResources().getDrawable(R.mipmap.icon_yxz));
            isCheckedPay = 1;
        }

    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * Receives the chosen payment way and the product this dialog was opened for.
     */
    public interface ActionListener {
        void onClick(String payWay, ByTypeEntity entity);
    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }
}
