package com.elridor.social.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link drawn in the colour resource tvColor, without underline, that opens url in the web page
 * screen under the title type. tvBgColor true keeps the link's background clear.
 */
public class CustomUrlSpan extends ClickableSpan {
    private final Context context;
    private final String url;
    private final String type;
    private final int tvColor;
    private final boolean tvBgColor;

    public CustomUrlSpan(Context context, String url, String type, int tvColor, boolean tvBgColor) {
        this.context = context;
        this.url = url;
        this.type = type;
        this.tvColor = tvColor;
        this.tvBgColor = tvBgColor;
    }

    @Override
    public void onClick(@NonNull View widget) {
        RouteUtil.forwardWebView(context, url, type);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(context.getResources().getColor(tvColor));
        ds.setUnderlineText(false);
        if (tvBgColor) {
            ds.bgColor = Color.TRANSPARENT;
        }
    }
}
