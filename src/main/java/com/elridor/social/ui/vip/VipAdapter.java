/*
 * Binds each plan to a card in the horizontal list on the VIP screen. convert parses the plan's
 * extendInfo into ExtendInfoEntity for the current and struck-through original price, falling back
 * to productPrice. It then colours the card as selected or not and sets its width to a quarter of
 * the screen after three 11dp gaps. VipActivity chooses the highlighted card through
 * setOnPosition.
 */
package com.elridor.social.ui.vip;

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

import com.elridor.social.R;
import com.elridor.social.helper.EntityUtils;
import com.elridor.social.ui.login.ByTypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<ByTypeEntity, BaseViewHolder> {

    /**
     * These view fields are overwritten on every convert call and hold only the last bound row's
     * views; nothing per row survives between calls.
     */
    private LinearLayout rootView;
    private TextView typeName;
    private TextView typeNewPrice;
    private TextView typePriceSymbol;
    private TextView typePrice;
    private TextView priceTip;
    private RelativeLayout rootViewBg;
    private RelativeLayout bottomImage;
    /**
     * Starts at 0, so the first card is highlighted until setOnPosition is called.
     */
    private int selectedPosition = 0;

    private Context context;

    public interface OnCheckListener {
        void onItemCheck(int position);
    }

    private OnCheckListener listener;

    public VipAdapter(Context context, List<ByTypeEntity> data) {
        super(R.layout.item_guide_pay_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ByTypeEntity item) {
        rootView = helper.getView(R.id.rootView);
        typeName = helper.getView(R.id.typeName);
        typeNewPrice = helper.getView(R.id.typeNewPrice);
        typePriceSymbol = helper.getView(R.id.typePriceSymbol);
        typePrice = helper.getView(R.id.typePrice);
        rootViewBg = helper.getView(R.id.rootViewBg);
        bottomImage = helper.getView(R.id.bottomImage);
        priceTip = helper.getView(R.id.priceTip);
        typeName.setText(item.getProductName());
        // 删除线
        typePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        typePrice.getPaint().setAntiAlias(true);
        try {
            // Any exception in this block, including a null parse result that makes getPrice
            // throw, falls back to productPrice for both the current and the struck price.
            Log.e("extendInfo==", item.getExtendInfo());
            ExtendInfoEntity extendInfoEntity = EntityUtils.
                    getJsonObjToBean(item.getExtendInfo(), ExtendInfoEntity.class);
            typeNewPrice.setText(extendInfoEntity.getPrice());
            typePrice.setText("¥"+extendInfoEntity.getOemPrice());
        } catch (Exception e) {
            e.printStackTrace();
            typeNewPrice.setText(item.getProductPrice());
            typePrice.setText("¥"+item.getProductPrice());
        }
        // The stored index is compared with the holder's layout position to decide the highlight.
        if (selectedPosition == helper.getLayoutPosition()) {
            typeName.setTextColor(context.getResources().
                    getColor(R.color.hint_E9DBC7));
            typePriceSymbol.setTextColor(context.getResources().
                    getColor(R.color.hint_FFDD91));
            typeNewPrice.setTextColor(context.getResources().
                    getColor(R.color.hint_FFDD91));
            typePrice.setTextColor(context.getResources().
                    getColor(R.color.hint_999999));
            rootViewBg.setBackground(context.getResources().
                    getDrawable(R.drawable.item_pay_bg_3));
            bottomImage.setVisibility(View.VISIBLE);
        } else {
            typeName.setTextColor(context.getResources().
                    getColor(R.color.hint_999999));
            typePriceSymbol.setTextColor(context.getResources().
                    getColor(R.color.white));
            typeNewPrice.setTextColor(context.getResources().
                    getColor(R.color.white));
            typePrice.setTextColor(context.getResources().
                    getColor(R.color.hint_999999));
            rootViewBg.setBackground(context.getResources().
                    getDrawable(R.drawable.item_pay_bg));
            bottomImage.setVisibility(View.GONE);
        }
        // 动态设置View的宽度
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // Example: at density 3.0 the 11dp gap is 33px and three gaps are 99px, so on a 1080px
        // screen 981px remain, and integer division gives cards 245px wide, four to a screen.
        int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, metrics);
        int totalMargin = marginInPx * 3;
        int availableWidth = metrics.widthPixels - totalMargin;
        int itemWidth = availableWidth / 4;
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = itemWidth;
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Only stores the index; the caller must refresh the adapter before the colours change, as
     * VipActivity's click handler does.
     */
    public void setOnPosition(int position) {
        selectedPosition = position;
    }
}
