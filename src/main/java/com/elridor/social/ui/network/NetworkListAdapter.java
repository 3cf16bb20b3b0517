/*
 * Binds one device row per NetworkResultEntity into the item_net_work layout. Each row gets the
 * device name, a risk label and background derived from the numeric rule type, an own-device or
 * foreign icon, the address, and a computer or phone icon picked from the name and the OS guess.
 */
package com.elridor.social.ui.network;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elridor.social.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NetworkListAdapter extends BaseQuickAdapter<NetworkResultEntity, BaseViewHolder> {

    private Context context;
    private RelativeLayout itemLayout;
    private TextView typeName;
    private TextView distanceText;
    private ImageView typeIcon;
    private ImageView devTypeIcon;
    private LinearLayout distanceLay;
    private TextView typeRisk;

    public NetworkListAdapter(Context context, List<NetworkResultEntity> data) {
        super(R.layout.item_net_work, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NetworkResultEntity item) {
        // The fields are overwritten on every convert call and hold only the row being bound.
        typeName = helper.getView(R.id.typeName);
        typeIcon = helper.getView(R.id.typeIcon);
        typeRisk = helper.getView(R.id.typeRisk);
        itemLayout = helper.getView(R.id.itemLayout);
        distanceLay = helper.getView(R.id.distanceLay);
        distanceText = helper.getView(R.id.distanceText);
        devTypeIcon = helper.getView(R.id.devTypeIcon);

        // String.valueOf turns a null name into the text "null", so the contains checks below
        // still run.
        String deviceName = String.valueOf(item.getSsidName());
        typeName.setText("设备名称：" + deviceName);

        // Values below 20 are low, 21 to 59 are medium, and 20 itself or 60 and above are high.
        // The scan's 70 shows as high on item_de_bg_4, and its 0 as low. A null or non-numeric
        // rule type makes Integer.valueOf throw NumberFormatException.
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

        // The own-device row, marked with isMe, gets its own icon. Every other row gets the
        // foreign icon.
        if (item.isMe()) {
            typeIcon.setBackground(context.getDrawable(R.mipmap.icon26_aqsb));
        } else {
            typeIcon.setBackground(context.getDrawable(R.mipmap.icon26_kysb));
        }

        // The address goes into the view named for distance. A null address prints as "null".
        distanceText.setText("" + item.getAddress());
        try {
            String perhapsName = String.valueOf(item.getPerhapsName());
            // A name containing MAC or DESKTOP, or an OS guess naming a desktop system, gets the
            // computer icon; anything else, a missing name or guess too, gets the phone icon.
            if (deviceName.contains("MAC") || deviceName.contains("DESKTOP")) {
                devTypeIcon.setBackground(context.getDrawable(R.mipmap.icon50_dn));
            } else if (perhapsName.contains("Windows") || perhapsName.contains("macOS") || perhapsName.contains("Linux") || perhapsName.contains("Unix")) {
                devTypeIcon.setBackground(context.getDrawable(R.mipmap.icon50_dn));
            } else {
                devTypeIcon.setBackground(context.getDrawable(R.mipmap.icon50_sj));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
