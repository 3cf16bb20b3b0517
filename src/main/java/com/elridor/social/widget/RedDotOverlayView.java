/*
 * Draws outlined circles over whatever lies beneath it, one for each center and radius pair handed
 * to setRedDots. The lists are copied into the view's own lists and read in onDraw by shared
 * index.
 */
package com.elridor.social.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elridor.social.R;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Point;

public class RedDotOverlayView extends View {
    private List<Point> centers = new ArrayList<>();
    private List<Integer> radii = new ArrayList<>();
    private Paint circlePaint;

    public RedDotOverlayView(Context context) {
        super(context);
        init();
    }

    public RedDotOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setColor(getResources().getColor(R.color.color_3F8831));
        circlePaint.setStyle(Paint.Style.STROKE);
        // A 4-pixel stroke with STROKE style draws rings, not filled dots.
        circlePaint.setStrokeWidth(4f);
        circlePaint.setAntiAlias(true);
    }

    /**
     * Replaces the previous circles rather than adding to them. It doesn't call invalidate, so the
     * new set appears only on the next draw pass the caller triggers.
     */
    public void setRedDots(List<Point> centers, List<Integer> radii) {
        this.centers.clear();
        this.radii.clear();
        this.centers.addAll(centers);
        this.radii.addAll(radii);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < centers.size(); i++) {
            Point center = centers.get(i);
            // radii must hold at least as many entries as centers, or get(i) throws, and any extra
            // radii are ignored. OpenCV point coordinates are doubles and are narrowed to float
            // for the canvas.
            int radius = radii.get(i);
            canvas.drawCircle((float) center.x, (float) center.y, radius, circlePaint);
        }
    }
}
