/*
 * Binds each NetworkResultEntity to an item_ble row. The row shows the device name, a risk label
 * and background picked from the numeric rule type, an icon for whether the entry is the user's
 * own device, the distance, and a device-type icon guessed from keywords in getPerhapsName.
 * Tapping the distance area opens BluetoothTrackerActivity with that row's address, name and
 * distance. The view fields are reassigned on every convert call, so between calls they point at
 * the views of the row bound last.
 */
package com.elridor.social.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elridor.social.R;
import com.elridor.social.ui.network.NetworkResultEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BluetoothListAdapter extends BaseQuickAdapter<NetworkResultEntity, BaseViewHolder> {

    private TextView typeName, typeRisk,distanceText;
    private LinearLayout distanceLay;
    private ImageView typeIcon,devTypeIcon;
    private RelativeLayout itemLayout;
    private Context context;
    private String deviceName;

    public BluetoothListAdapter(Context context, @Nullable List<NetworkResultEntity> data) {
        super(R.layout.item_ble, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, NetworkResultEntity item) {

        typeName = helper.getView(R.id.typeName);
        typeIcon = helper.getView(R.id.typeIcon);
        typeRisk = helper.getView(R.id.typeRisk);
        itemLayout = helper.getView(R.id.itemLayout);
        distanceLay = helper.getView(R.id.distanceLay);
        distanceText = helper.getView(R.id.distanceText);
        devTypeIcon = helper.getView(R.id.devTypeIcon);

        typeName.setText("设备名称：" + item.getSsidName());
        // A rule type that is not an integer string throws NumberFormatException out of convert,
        // since nothing here catches it. The bands are below 20 low, 20 to 59 medium, and 60 and
        // up high. For example, 45 gives the medium label and item_de_bg_3.
        int ruleType = Integer.valueOf(item.getRuleType());

        if (ruleType < 20) {
            typeRisk.setText("风险程度：低");
            itemLayout.setBackground(context.getDrawable(R.drawable.item_de_bg_1));

        } else if (ruleType >= 20 && ruleType < 60) {
            typeRisk.setText("风险程度：中");
            itemLayout.setBackground(context.getDrawable(R.drawable.item_de_bg_3));


        } else {
            typeRisk.setText("风险程度：高");
            itemLayout.setBackground(context.getDrawable(R.drawable.item_de_bg_4));


        }

        if(item.isMe()){
            typeIcon.setBackground(context.getDrawable(R.mipmap.icon26_aqsb));
        }else{
            typeIcon.setBackground(context.getDrawable(R.mipmap.icon26_kysb));
        }
        distanceText.setText(""+item.getDistance());
        // The listener captures item, not the shared view fields, so each row opens the tracker
        // for its own device. The distance goes as a string because BluetoothTrackerActivity reads
        // it with getStringExtra.
        distanceLay.setOnClickListener(view -> {
            Intent intent = new Intent(context,BluetoothTrackerActivity.class);
            intent.putExtra("deviceMac", item.getAddress());
            intent.putExtra("deviceName", item.getSsidName());
            intent.putExtra("deviceDistance", item.getDistance()+"");
            context.startActivity(intent);
        });
        //判断扫描到的设备是啥
        try {
            // Checked in order by substring: 手机, then 电脑, then any of the wearable or peripheral
            // words, which all share icon50_sb. If getPerhapsName returns null, contains throws
            // and the catch only logs it, leaving devTypeIcon and deviceName as they were.
            String perhapsName = item.getPerhapsName();
            if (perhapsName.contains("手机")) {
                devTypeIcon.setVisibility(View.VISIBLE);
                devTypeIcon.setBackground(context.getDrawable(R.mipmap.icon50_sj));
                deviceName = "手机";
            } else if (perhapsName.contains("电脑")) {
                devTypeIcon.setVisibility(View.VISIBLE);
                devTypeIcon.setBackground(context.getDrawable(R.mipmap.icon50_dn));
                deviceName = "电脑";
            } else if (perhapsName.contains("健康") || perhapsName.contains("穿戴")
                    || perhapsName.contains("耳机") || perhapsName.contains("音响")
                    || perhapsName.contains("外围") || perhapsName.contains("手环")
                    || perhapsName.contains("录像") || perhapsName.contains("玩具")) {
                devTypeIcon.setVisibility(View.VISIBLE);
                devTypeIcon.setBackground(context.getDrawable(R.mipmap.icon50_sb));
                deviceName = "穿戴设备";

            } else {
                devTypeIcon.setVisibility(View.GONE);
                deviceName = "未知";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
