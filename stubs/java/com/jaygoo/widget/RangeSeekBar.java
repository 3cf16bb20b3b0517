// Stand-in for RangeSeekBar (not served by any registry here): only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMin = 0, mMax = 100;
    private float mProgress = 0;
    private OnRangeChangedListener mListener;

    /**
     * XML attributes are ignored, so the bar always has one thumb over a fixed range of 0 to 100;
     * RangeSeekBar reads its range, mode and look from them.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean isVertical() {
        return false;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    private void setValue(float value, boolean fromUser) {
        mProgress = Math.max(mMin, Math.min(mMax, value));
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mProgress, mMax, fromUser);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float length = isVertical() ? getHeight() : getWidth(), thickness = isVertical() ? getWidth() : getHeight();
        float r = thickness / 4, at = r + (length - 2 * r) * (mProgress - mMin) / (mMax - mMin);
        canvas.save();
        if (isVertical()) {
            canvas.rotate(-90);
            canvas.translate(-length, 0);
        }
        mPaint.setStrokeWidth(r / 2);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(r, thickness / 2, length - r, thickness / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(at, thickness / 2, r, mPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) mListener.onStartTrackingTouch(this, true);
            case MotionEvent.ACTION_MOVE:
                float length = isVertical() ? getHeight() : getWidth(), r = (isVertical() ? getWidth() : getHeight()) / 4f;
                float at = isVertical() ? getHeight() - event.getY() : event.getX();
                float f = length - 2 * r <= 0 ? 0 : (at - r) / (length - 2 * r);
                setValue(mMin + (mMax - mMin) * Math.max(0f, Math.min(1f, f)), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onStopTrackingTouch(this, true);
                break;
        }
        return true;
    }
}
