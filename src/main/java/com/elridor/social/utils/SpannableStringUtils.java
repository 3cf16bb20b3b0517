/*
 * Builds text that mixes plain pieces and link pieces, then shows it in a TextView with clickable
 * links. add and addUrlSpan append in call order. setSpan should come after them, since it
 * attaches the text built so far and turns on link handling.
 */
package com.elridor.social.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.elridor.social.R;

public class SpannableStringUtils {

    private final Context context;
    private SpannableStringBuilder stringBuilder;

    public SpannableStringUtils(Context context) {
        stringBuilder = new SpannableStringBuilder();
        this.context = context;
    }

    public void add(String text) {
        stringBuilder.append(text);
    }

    public void addUrlSpan(String str, String url, String title, int tvColor, boolean clearBackground) {
        CustomUrlSpan span = new CustomUrlSpan(context, url, title, tvColor, clearBackground);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from joining this link.
        stringBuilder.append(str, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setSpan(TextView textView) {
        textView.setLinksClickable(true);
        // Without LinkMovementMethod the spans are drawn but taps never reach them; the
        // transparent highlight hides the press colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(R.color.transparent));
        textView.setText(stringBuilder);
    }

}
