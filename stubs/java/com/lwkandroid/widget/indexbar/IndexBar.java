// Stand-in for IndexBar (not served by any registry here): only the members this app calls.
package com.lwkandroid.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class IndexBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence[] mTextArray = new CharSequence[0];
    private OnIndexLetterChangedListener mListener;
    private int mLastIndex = -1;

    public interface OnIndexLetterChangedListener {
        void onTouched(boolean isTouched);

        void onLetterChanged(CharSequence letter, int position, float y);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The look is fixed at grey 12sp text and the XML attributes are ignored, unlike the
        // library's IndexBar, which is styled through them.
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTextArray(CharSequence[] array) {
        mTextArray = array;
        invalidate();
    }

    public void setOnIndexLetterChangedListener(OnIndexLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / Math.max(1, mTextArray.length);
        for (int i = 0; i < mTextArray.length; i++) {
            String text = mTextArray[i].toString();
            canvas.drawText(text, getWidth() / 2f, cell * i + (cell - mPaint.ascent() - mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mLastIndex = -1;
            if (mListener != null) mListener.onTouched(false);
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN && mListener != null) mListener.onTouched(true);
        if (mTextArray.length == 0 || getHeight() == 0) return true;
        float y = event.getY();
        int index = Math.max(0, Math.min(mTextArray.length - 1, (int) (y * mTextArray.length / getHeight())));
        if (index != mLastIndex) {
            mLastIndex = index;
            if (mListener != null) mListener.onLetterChanged(mTextArray[index], index, y);
        }
        return true;
    }
}
