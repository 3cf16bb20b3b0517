/*
 * Binds each ByTypeEntity product to an item_guide_pay_view row, showing its name, a current price
 * and a struck-through reference price, and styles exactly one row as the selected one. Both
 * prices come from the item's extendInfo JSON, parsed into ExtendInfoEntity. If anything in that
 * step throws, both prices fall back to productPrice. The selection is a single index held in
 * selectedPosition and set from outside through setOnPosition. Every row is also resized to a
 * quarter of the screen width, after leaving room for three 11dp gaps.
 */
package com.elridor.social.ui.login;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elridor.social.R;
import com.elridor.social.helper.EntityUtils;
import com.elridor.social.ui.vip.ExtendInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//支付类型
public class GuidePayAdapter extends BaseQuickAdapter<ByTypeEntity, BaseViewHolder> {
    /**
     * The context is kept only for the colour and drawable lookups in convert.
     */
    public GuidePayAdapter(Context context, List<ByTypeEntity> data) {
        super(R.layout.item_guide_pay_view, data);
        this.context = context;
    }

    /**
     * These view fields are reassigned on every convert call, so they always point at the views of
     * the row bound most recently, not at any particular row.
     */
    private LinearLayout rootView;
    private TextView typeName;
    private TextView typeNewPrice;
    private TextView typePriceSymbol;
    private TextView typePrice;
    private RelativeLayout rootViewBg;
    private Context context;
    private TextView priceTip;
    private RelativeLayout bottomImage;
    /**
     * Starts at 0, so the first row is styled as selected until setOnPosition gives another index.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ByTypeEntity item) {

        rootView = helper.getView(R.id.rootView);
        typeName = helper.getView(R.id.typeName);
        typeNewPrice = helper.getView(R.id.typeNewPrice);
        typePriceSymbol = helper.getView(R.id.typePriceSymbol);
        typePrice = helper.getView(R.id.typePrice);
        rootViewBg = helper.getView(R.id.rootViewBg);
        priceTip = helper.getView(R.id.priceTip);
        bottomImage = helper.getView(R.id.bottomImage);
        typeName.setText(item.getProductName());

        // Any exception in this block sends both prices to productPrice, whether it comes from
        // logging, parsing extendInfo or reading the parsed object.
        try {
            Log.e("extendInfo==", item.getExtendInfo());
            ExtendInfoEntity extendInfoEntity = EntityUtils.getJsonObjToBean(item.getExtendInfo(), ExtendInfoEntity.class);
            typeNewPrice.setText(extendInfoEntity.getPrice());
            typePrice.setText("¥" + extendInfoEntity.getOemPrice());
        } catch (Exception e) {
            e.printStackTrace();
            // On fallback the current price and the struck-through price show the same value.
            typeNewPrice.setText(item.getProductPrice());
            typePrice.setText("¥" + item.getProductPrice());
        }

        // setFlags replaces every paint flag with the strike-through flag alone, so anti-aliasing
        // has to be switched back on afterwards; reversing these two lines would drop it.
        typePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        typePrice.getPaint().setAntiAlias(true);// 抗锯齿

        // Only the row whose layout position equals selectedPosition gets the highlight colours,
        // item_pay_bg_2 and the bottom badge.
        if (selectedPosition == helper.getLayoutPosition()) {
            // Both branches set every colour, the background and the badge visibility, because
            // recycled rows keep the styling of their previous binding.
            typeName.setTextColor(context.getResources().getColor(R.color.textColor));
            typePriceSymbol.setTextColor(context.getResources().getColor(R.color.hint_E33B3B));
            typeNewPrice.setTextColor(context.getResources().getColor(R.color.hint_E33B3B));
            typePrice.setTextColor(context.getResources().getColor(R.color.hint_AA4444));

            rootViewBg.setBackground(context.getResources().getDrawable(R.drawable.item_pay_bg_2));
            bottomImage.setVisibility(View.VISIBLE);

        } else {
            typeName.setTextColor(context.getResources().getColor(R.color.hint_999999));
            typePriceSymbol.setTextColor(context.getResources().getColor(R.color.hint_CFCFCF));
            typeNewPrice.setTextColor(context.getResources().getColor(R.color.hint_CFCFCF));
            typePrice.setTextColor(context.getResources().getColor(R.color.hint_999999));

            rootViewBg.setBackground(context.getResources().getDrawable(R.drawable.item_pay_bg));
            bottomImage.setVisibility(View.GONE);
        }


        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Worked example: on a 1080px-wide screen at density 3, dis is 33, so each row gets (1080
        // - 99) / 4 = 245px after integer division.
        int dis = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, dm);
        int _2sp = (dm.widthPixels - dis * 3) / 4;
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = _2sp;
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Only stores the index, so visible rows keep their old styling until the caller makes the
     * adapter rebind them.
     */
    public void setOnPosition(int position) {
        this.selectedPosition = position;
    }

    private OnCheckListener listener;

    /**
     * A callback that receives the adapter position of a checked item.
     */
    public interface OnCheckListener {
        void onItemCheck(int position);
    }

}
