/*
 * Shows a text one more character at a time and then blinks a cursor after it, all driven by
 * runnables posted to one Handler. animateText resets the state and starts the typing runnable.
 * That runnable reposts itself until the whole text is shown, then hands over to the blink
 * runnable. release stops both.
 */
package com.elridor.social.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;

public class TypeWriterTextView extends AppCompatTextView {
    private int index;
    private long delay = 100; // 每个字符的延迟时间，单位为毫秒
    private CharSequence text;
    private Handler handler;
    private Runnable characterAdder;
    private Runnable cursorBlinker;
    private boolean isBlinkingCursorVisible = true;

    public TypeWriterTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The no-argument Handler binds to the looper of the constructing thread, which for a view
        // is the main thread, so every step runs where setText is allowed.
        handler = new Handler();
        characterAdder = new Runnable() {
            @Override
            public void run() {
                // index runs from 0 to text.length() inclusive. For "abc" the steps show "", "a",
                // "ab" and "abc". The fifth run, with index 4, starts blinking about 400 ms after
                // the first step.
                if (index <= text.length()) {
                    setText(text.subSequence(0, index));
                    index++;
                    handler.postDelayed(this, delay);
                } else {
                    startCursorBlinking();
                }
            }
        };

        cursorBlinker = new Runnable() {
            @Override
            public void run() {
                // The flag is toggled before drawing and isn't reset by animateText, so whether
                // the cursor shows first depends on where the last blink left it. The text redraws
                // every 500 ms until the runnable is canceled.
                isBlinkingCursorVisible = !isBlinkingCursorVisible;
                updateCursor();
                handler.postDelayed(this, 500);
            }
        };
    }

    private void updateCursor() {
        // build from the full text so the cursor is not appended again on every blink
        SpannableString spannableString = new SpannableString(text + (isBlinkingCursorVisible ? "|" : ""));
        if (isBlinkingCursorVisible) {
            // Only the trailing "|" is colored black, and the rest of the text keeps the view's
            // own color.
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
    }

    public void animateText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        // Cancels any pending step, and the blinking of a text already typed, so a restart runs
        // one typing loop alone.
        handler.removeCallbacks(characterAdder);
        handler.removeCallbacks(cursorBlinker);
        handler.post(characterAdder);
    }

    private void startCursorBlinking() {
        handler.removeCallbacks(cursorBlinker);
        handler.post(cursorBlinker);
    }


    /**
     * 释放资源
     */
    public void release() {
        // Without this, the blink runnable keeps reposting itself every 500 ms.
        handler.removeCallbacks(characterAdder);
        handler.removeCallbacks(cursorBlinker);
    }
}
