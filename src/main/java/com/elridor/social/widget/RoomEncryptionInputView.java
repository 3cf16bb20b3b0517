/*
 * The constructor reads each styled attribute with a fallback, then limits input to textLength
 * digits and hides the cursor and background. onDraw lays the boxes out across the view's width
 * and paints a fill, a border and then the content of each box. super.onDraw is never called, so
 * the EditText's own text is never drawn and everything visible comes from onDraw.
 */
package com.elridor.social.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.elridor.social.R;

/**
 * Code input drawn as textLength boxes in a row, one character per box. Filled boxes and the box
 * waiting for input get checkedColor borders, the rest defaultColor; isPwd shows dots instead of
 * characters, isWaitInput marks the waiting box with a bar in waitInputColor.
 */
public class RoomEncryptionInputView extends AppCompatEditText {
    /**
     * textLength sets both the number of boxes drawn and, through the LengthFilter, the most
     * characters the text can hold.
     */
    private final int backColor, checkedColor, defaultColor, textColor, waitInputColor, textLength;
    private final float circle, round, strokeWidth;
    private final boolean isPwd, isWaitInput;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoomEncryptionInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns the dp fallbacks into pixels: a 6 dp dot radius, a 6 dp corner radius and
        // a 1 dp stroke.
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ui_widget_encryption_input_style);
        backColor = a.getColor(R.styleable.ui_widget_encryption_input_style_ui_widget_backColor, Color.TRANSPARENT);
        checkedColor = a.getColor(R.styleable.ui_widget_encryption_input_style_ui_widget_checkedColor, Color.WHITE);
        defaultColor = a.getColor(R.styleable.ui_widget_encryption_input_style_ui_widget_defaultColor, Color.GRAY);
        textColor = a.getColor(R.styleable.ui_widget_encryption_input_style_ui_widget_textColor, Color.WHITE);
        waitInputColor = a.getColor(R.styleable.ui_widget_encryption_input_style_ui_widget_waitInputColor, Color.WHITE);
        textLength = a.getInt(R.styleable.ui_widget_encryption_input_style_ui_widget_textLength, 4);
        circle = a.getDimension(R.styleable.ui_widget_encryption_input_style_ui_widget_circle, 6 * dp);
        round = a.getDimension(R.styleable.ui_widget_encryption_input_style_ui_widget_round, 6 * dp);
        strokeWidth = a.getDimension(R.styleable.ui_widget_encryption_input_style_ui_widget_strokeWidth, dp);
        isPwd = a.getBoolean(R.styleable.ui_widget_encryption_input_style_ui_widget_isPwd, false);
        isWaitInput = a.getBoolean(R.styleable.ui_widget_encryption_input_style_ui_widget_isWaitInput, true);
        paint.setTextSize(a.getDimension(R.styleable.ui_widget_encryption_input_style_ui_widget_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics())));
        // The TypedArray is recycled only after every attribute has been read, since it must not
        // be used afterwards.
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        // Because the text can never grow longer than textLength, onDraw always has a box for each
        // character.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The real cursor and background are turned off because onDraw paints its own boxes and
        // the waiting bar in their place.
        setCursorVisible(false);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        // Boxes are square, sized by the height or by an equal share of the width, whichever is
        // smaller. For example, width 400, height 80 and four boxes give side 80, gap (400 − 320)
        // / 3 ≈ 26.7 and top 0, so boxes start at x 0, 106.7, 213.3 and 320.
        float side = Math.min(getHeight(), getWidth() / (float) textLength);
        // With a single box there are no gaps, and setting the gap to 0 avoids dividing by zero.
        float gap = textLength > 1 ? (getWidth() - side * textLength) / (textLength - 1) : 0;
        float top = (getHeight() - side) / 2;
        for (int i = 0; i < textLength; i++) {
            float left = i * (side + gap);
            // The rect is inset by half the stroke width, because a stroke is centred on the
            // rect's edge and would otherwise spill outside the box.
            rect.set(left + strokeWidth / 2, top + strokeWidth / 2, left + side - strokeWidth / 2, top + side - strokeWidth / 2);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backColor);
            canvas.drawRoundRect(rect, round, round, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // Filled boxes and the next one get checkedColor. With the text "12" and four boxes,
            // boxes 0, 1 and 2 are checked and box 3 uses defaultColor; once the text is full,
            // every box is checked.
            paint.setColor(i <= text.length() ? checkedColor : defaultColor);
            canvas.drawRoundRect(rect, round, round, paint);
            paint.setStyle(Paint.Style.FILL);
            if (i < text.length()) {
                paint.setColor(textColor);
                if (isPwd) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), circle, paint);
                } else {
                    // Since ascent is negative, subtracting half of descent plus ascent from the
                    // centre puts the baseline where the glyph is centred vertically.
                    canvas.drawText(text, i, i + 1, rect.centerX(),
                            rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
                }
            } else if (i == text.length() && isWaitInput && isFocused()) {
                // The bar is two stroke widths wide and half a box tall, centred in the box. It
                // shows only while focused and never when every box is filled, because no box
                // index equals the length then.
                paint.setColor(waitInputColor);
                canvas.drawRect(rect.centerX() - strokeWidth, rect.centerY() - side / 4,
                        rect.centerX() + strokeWidth, rect.centerY() + side / 4, paint);
            }
        }
    }

}
