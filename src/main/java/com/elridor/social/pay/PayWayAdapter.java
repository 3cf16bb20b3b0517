package com.elridor.social.pay;

import android.content.Context;

import com.elridor.social.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of payment ways; the row whose payWay was last given to setOnPosition shows as checked.
 */
public class PayWayAdapter extends BaseQuickAdapter<PayWayEntity, BaseViewHolder> {
    private String checkedPayWay = "";

    public PayWayAdapter(Context context, List<PayWayEntity> data) {
        super(R.layout.item_pay_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayEntity item) {
        helper.setText(R.id.chexPayName, item.getPayName());
        helper.setImageResource(R.id.chexPayBg, "WEI_XIN".equals(item.getPayWay()) ? R.mipmap.icon26_wx : R.mipmap.icon26_zfb);
        helper.setImageResource(R.id.chexPayImg, checkedPayWay.equals(item.getPayWay()) ? R.mipmap.icon28_xz : R.mipmap.icon28_wxz);
    }

    /**
     * Checks the row of this payWay and redraws the list.
     */
    public void setOnPosition(String payWay) {
        checkedPayWay = payWay;
        notifyDataSetChanged();
    }
}
