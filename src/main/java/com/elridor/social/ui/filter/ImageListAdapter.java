/*
 * Binds each image path string to an item_filter_img row. Glide loads the path into the rounded
 * image, and the caption shows a time read from the file name: the name's stem is parsed as a
 * numeric timestamp and formatted by Tools.formatTimestamp.
 */
package com.elridor.social.ui.filter;

import android.content.Context;
import android.widget.TextView;

import com.elridor.social.R;
import com.elridor.social.utils.Tools;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private RoundedImageView imgBg;
    private TextView imgTime;

    public ImageListAdapter(Context context, List<String> dataSet) {
        super(R.layout.item_filter_img, dataSet);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        imgBg = helper.getView(R.id.imgBg);
        imgTime = helper.getView(R.id.imgTime);

        Glide.with(context).load(item).into(imgBg);
        // A name with no "." or with a non-numeric stem throws here. The exception is only logged,
        // and the image still loads with the time left empty.
        try{
            // Example: "/x/y/1690000000123.jpg" gives the name "1690000000123.jpg", then the stem
            // "1690000000123", which is parsed to a Long and formatted. A path with no "/" gives
            // lastIndexOf -1, so the whole string becomes the name.
            String name = item.substring(item.lastIndexOf("/") + 1);
            String timeStamp = name.substring(0, name.lastIndexOf("."));
            imgTime.setText(Tools.formatTimestamp(Long.valueOf(timeStamp)));
        }catch (Exception e){
            e.printStackTrace();
            imgTime.setText("");
        }
    }
}
