/*
 * Binds NetworkResultEntity rows into the item_detection_net layout. The name prefix depends on
 * the isBluetooth flag, the risk label and background are derived from the numeric rule type, and
 * for the own-device row a badge shows next to its icon. selectItem records a chosen position and
 * redraws every row.
 */
package com.elridor.social.ui.network;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elridor.social.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@Deprecated
public class NetworkResultAdapter extends BaseQuickAdapter<NetworkResultEntity, BaseViewHolder> {

    private Context context;
    private boolean isBluetooth;
    private RelativeLayout itemLayout;
    private TextView typeName;
    private ImageView typeIcon;
    private TextView typeRisk;
    private TextView myDet;

    public NetworkResultAdapter(Context context,boolean isBluetooth,List<NetworkResultEntity> data) {
        super(R.layout.item_detection_net, data);
        this.context = context;
        this.isBluetooth = isBluetooth;
    }

    @Override
    protected void convert(BaseViewHolder helper, NetworkResultEntity item) {
        typeName = helper.getView(R.id.typeName);
        typeIcon = helper.getView(R.id.typeIcon);
        typeRisk = helper.getView(R.id.typeRisk);
        myDet = helper.getView(R.id.myDet);
        itemLayout = helper.getView(R.id.itemLayout);

        // The same field is labelled as a device name for Bluetooth results and as an IP name
        // otherwise.
        if (isBluetooth){
            typeName.setText("设备名称：" + item.getSsidName());
        }else {
            typeName.setText("IP名：" + item.getSsidName());
        }

        // Same ranges as NetworkListAdapter: below 20 is low, 21 to 59 is medium, and 20 or 60 and
        // above is high. For example, 70 gets item_de_bg_4.
        int riskData = Integer.valueOf(item.getRuleType());
        if (riskData < 20) {
            typeRisk.setText("风险程度：低");
            itemLayout.setBackground(context.getDrawable(R.drawable.item_de_bg_1));
        } else if (riskData > 20 && riskData < 60) {
            typeRisk.setText("风险程度：中");
            itemLayout.setBackground(context.getDrawable(R.drawable.item_de_bg_3));
        } else {
            typeRisk.setText("风险程度：高");
            itemLayout.setBackground(context.getDrawable(R.drawable.item_de_bg_4));
        }

        // The badge is set both visible and gone explicitly, so a recycled view never keeps the
        // previous row's state.
        if (item.isMe()){
            myDet.setVisibility(View.VISIBLE);
            typeIcon.setBackground(context.getDrawable(R.mipmap.icon20_aqsb));
        }else {
            myDet.setVisibility(View.GONE);
            typeIcon.setBackground(context.getDrawable(R.mipmap.icon20_kysb));
        }
    }

    private int selectPosition = -1;
    //选中position
    public void selectItem(int position) {
        this.selectPosition = position;
        // 刷新状态
        notifyDataSetChanged();
    }
}
