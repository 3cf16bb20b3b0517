package com.elridor.social.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link drawn in the colour resource tvColor, without underline, that opens url in the web page
 * screen under title. clearBackground true keeps the link's background clear.
 */
public class CustomUrlSpan extends ClickableSpan {
    private final Context context;
    private final String url;
    private final String title;
    private final int tvColor;
    private final boolean clearBackground;

    public CustomUrlSpan(Context context, String url, String title, int tvColor, boolean clearBackground) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.tvColor = tvColor;
        this.clearBackground = clearBackground;
    }

    @Override
    public void onClick(@NonNull View widget) {
        RouteUtil.forwardWebView(context, url, title);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(context.getResources().getColor(tvColor));
        ds.setUnderlineText(false);
        if (clearBackground) {
            ds.bgColor = Color.TRANSPARENT;
        }
    }
}
