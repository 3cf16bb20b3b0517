/*
 * Draws a vertical track with a round thumb and lets the user drag the thumb to pick a value
 * between a minimum at the bottom and a maximum at the top, snapped to steps of 0.1. The
 * constructors read XML attributes and create the paints in initAttrs, then initPaints sets their
 * styles, and onMeasure stores the size and places the thumb. Touch handling and the public
 * setters both change currentScale first and then call updateThumbPosition, which turns that value
 * back into thumbY, so the value leads and the pixel position follows it. The value label is drawn
 * only while a drag is in progress, and an OnScaleChangeListener hears live changes and the end of
 * each touch.
 */
package com.elridor.social.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elridor.social.R;

/**
 * 竖直方向刻度定位类，自定义View实现竖直滑动条+刻度显示（线可标签颜色可设置，保留1位小数）
 * 支持最大/最小刻度值设置 + 当前刻度值同步（动态更新滑块位置）
 */
public class VerticalSeekBar extends View {

    // 默认配置（可在XML中修改）
    private static final float DEFAULT_MIN_SCALE = 1.0f;    // 默认最小刻度
    private static final float DEFAULT_MAX_SCALE = 10.0f;   // 默认最大刻度
    private static final float DEFAULT_CURRENT_SCALE = 4.5f;// 默认当前刻度
    private static final float DEFAULT_TEXT_SIZE = 36;      // 默认文字大小（sp）
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#FFFFFF"); // 默认线颜色
    private static final int DEFAULT_THUMB_COLOR = Color.parseColor("#FFFFFF");// 默认滑块颜色
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF"); // 默认文字颜色

    // 核心变量
    private float minScale;       // 最小刻度值（可由外部修改）
    private float maxScale;       // 最大刻度值（可由外部修改）
    /**
     * Kept equal to maxScale - minScale: initAttrs and both range setters recompute it after every
     * change, and updateThumbPosition divides by it.
     */
    private float scaleRange;     // 刻度范围（max - min，最大值-最小值）
    private float currentScale;   // 当前刻度值（可由外部修改/用户拖动修改）
    /**
     * These starting values are overwritten in initAttrs with 1 dp and 6 dp converted to pixels;
     * textMargin's 1 is read there as a dp value before it is replaced by its pixel size.
     */
    private float lineWidth = 2;        // 线宽（px）
    private float thumbRadius = 12;     // 滑块半径（px）
    private int textMargin = 1;         // 文字与滑块间距（px）

    private int viewWidth;        // View宽度（px）
    private int viewHeight;       // View高度（px）
    /**
     * Derived from currentScale by updateThumbPosition; drawThumb also clamps it into
     * [thumbRadius, viewHeight - thumbRadius] and writes the result back.
     */
    private float thumbY;         // 滑块Y轴坐标（px，由当前刻度值自动计算）

    // 画笔（控制颜色/样式）
    private Paint linePaint;      // 线条画笔
    private Paint thumbPaint;     // 滑块画笔
    private Paint textPaint;      // 文字画笔

    // 交互回调
    private OnScaleChangeListener onScaleChangeListener;
    // 状态标记
    private boolean isDragging = false; // 是否正在拖动滑块

    // 刻度变化监听器
    public interface OnScaleChangeListener {
        // 拖动过程中实时回调（保留1位小数）
        void onScaleChanged(float scale);
        // 拖动停止时回调
        void onScaleStop(float finalScale);
    }

    // 可通过代码直接创建实例
    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    // 可通过XML布局文件创建实例
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 带自定义样式属性的构造
    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs creates the three Paint objects, so it must run before initPaints, which only
        // sets styles on them and would hit null paints if the order were swapped.
        initAttrs(context, attrs); // 初始化配置
        initPaints();               // 初始化画笔
    }

    /**
     * 1. 初始化自定义属性
     * @param context 上下文
     * @param attrs XML属性集合
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // 解析XML自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalScaleSeekBar);

        // 从XML读取默认的最小/最大/当前刻度（代码中可通过setter修改）
        minScale = typedArray.getFloat(R.styleable.VerticalScaleSeekBar_minScale, DEFAULT_MIN_SCALE);
        maxScale = typedArray.getFloat(R.styleable.VerticalScaleSeekBar_maxScale, DEFAULT_MAX_SCALE);
        currentScale = typedArray.getFloat(R.styleable.VerticalScaleSeekBar_currentScale, DEFAULT_CURRENT_SCALE);

        // 读取颜色配置
        int lineColor = typedArray.getColor(R.styleable.VerticalScaleSeekBar_lineColor, DEFAULT_LINE_COLOR);
        int thumbColor = typedArray.getColor(R.styleable.VerticalScaleSeekBar_thumbColor, DEFAULT_THUMB_COLOR);
        int textColor = typedArray.getColor(R.styleable.VerticalScaleSeekBar_textScaleColor, DEFAULT_TEXT_COLOR);
        float textSize = typedArray.getDimension(R.styleable.VerticalScaleSeekBar_textScaleSize, sp2px(context, DEFAULT_TEXT_SIZE));

        typedArray.recycle(); // 释放属性资源（避免内存泄漏）

        // 校验刻度合理性：最大刻度必须大于最小刻度（避免无效范围）
        if (maxScale <= minScale) {
            // An invalid or equal pair from XML falls back to both defaults, not just one, so min
            // 5 with max 5 becomes 1 to 10 with a range of 9.
            maxScale = DEFAULT_MAX_SCALE;
            minScale = DEFAULT_MIN_SCALE;
        }
        // 计算刻度范围（核心：基于最大/最小值计算）
        scaleRange = maxScale - minScale;

        // 初始化画笔并设置颜色
        linePaint = new Paint(); // 线条画笔
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true); // 抗锯齿，线更平滑

        thumbPaint = new Paint(); // 滑块画笔
        thumbPaint.setColor(thumbColor);
        thumbPaint.setAntiAlias(true);

        textPaint = new Paint(); // 文字画笔
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.RIGHT); // 文字右对齐

        // dp转px（适配不同屏幕）
        this.textMargin = dp2px(context, textMargin);
        this.lineWidth = dp2px(context, 1);
        this.thumbRadius = dp2px(context, 6);

        // 初始化当前刻度校验（确保在min~max之间）
        currentScale = Math.max(minScale, Math.min(currentScale, maxScale));
    }

    /**
     * 2. 初始化画笔配置
     */
    private void initPaints() {
        // 线条画笔：描边+圆角
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // 滑块画笔：填充
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 3. 测量View大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取最终测量宽高（遵循父布局约束）
        viewWidth = getMeasuredWidth();
        // Recomputing thumbY on every measure keeps the thumb at the same value, not the same
        // pixel, when the view's height changes.
        viewHeight = getMeasuredHeight();
        // 初始化滑块Y轴坐标（基于当前刻度值自动计算）
        updateThumbPosition();
    }

    /**
     * 4. 绘制视图（线→滑块→文字）
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewWidth == 0 || viewHeight == 0) return; // 未测量完成时不绘制

        drawVerticalLine(canvas);  // 绘制垂直线
        drawThumb(canvas);         // 绘制滑块
        // The label depends on isDragging, which is why every change of that flag in onTouchEvent
        // is followed by invalidate.
        if (isDragging) {
            drawScaleText(canvas); // 拖动时绘制刻度
        }
    }

    /**
     * 绘制垂直线（核心：线两端留出滑块半径空间，避免滑块溢出）
     */
    private void drawVerticalLine(Canvas canvas) {
        float centerX = viewWidth / 2f; // 线的X轴中心位置
        float lineStartY = thumbRadius; // 线顶部起点（滑块半径，避免溢出）
        float lineStopY = viewHeight - thumbRadius; // 线底部终点（滑块半径，避免溢出）

        canvas.drawLine(centerX, lineStartY, centerX, lineStopY, linePaint);
    }

    /**
     * 绘制滑块（在线的指定位置）
     */
    private void drawThumb(Canvas canvas) {
        float thumbX = viewWidth / 2f;
        // 确保滑块Y轴坐标在合法范围（顶部不超出半径，底部不超出高度-半径）
        thumbY = Math.max(thumbRadius, Math.min(thumbY, viewHeight - thumbRadius));
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint);
    }

    /**
     * 绘制刻度文字（滑块左侧，垂直居中）
     */
    private void drawScaleText(Canvas canvas) {
        // 滑块左侧坐标（线X轴 - 滑块半径 - 间距，确保文字在滑块左侧不重叠）
        float textX = viewWidth / 2f - thumbRadius - textMargin;
        // 文字Y轴坐标（与刻度同步，垂直居中）
        float textY = thumbY - (textPaint.descent() + textPaint.ascent()) / 2;
        // 绘制文字（1位小数+x后缀）
        canvas.drawText(currentScale + "x", textX, textY, textPaint);
    }

    /**
     * 5. 处理触摸事件（点击/拖动控制刻度）
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchY = event.getY();
        switch (event.getAction()) {
            // DOWN returns true only when it lands near the thumb; returning true is what keeps
            // the following MOVE and UP events coming to this view, while a press elsewhere goes
            // to the default View handling.
            case MotionEvent.ACTION_DOWN:
                // 按下时判断是否点击到滑块（半径3倍触摸范围，提升体验）
                if (isTouchOnThumb(event.getX(), touchY)) {
                    isDragging = true;
                    invalidate(); // 触发重绘（显示刻度文字）
                    return true; // 拦截事件（避免父布局滑动）
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // MOVE is ignored unless the press began on the thumb; each MOVE snaps the value
                // and calls the listener even when the snapped value did not change.
                if (isDragging) {
                    updateScaleByTouchY(touchY); // 根据触摸Y轴更新当前刻度
                    if (onScaleChangeListener != null) {
                        onScaleChangeListener.onScaleChanged(currentScale); // 触发刻度变化回调
                    }
                    invalidate(); // 触发重绘（更新滑块位置和文字）
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL clear the drag and call onScaleStop for every such event that
                // reaches this view, whether or not a drag was in progress.
                isDragging = false;
                invalidate(); // 触发重绘（隐藏刻度文字）
                if (onScaleChangeListener != null) {
                    onScaleChangeListener.onScaleStop(currentScale); // 触发停止回调
                }
                break;
        }
        // Every path that did not return true above ends here, UP and CANCEL included.
        return super.onTouchEvent(event);
    }

    /**
     * 判断触摸点是否在滑块附近
     */
    private boolean isTouchOnThumb(float touchX, float touchY) {
        // Example with an 18 px radius: the hit zone reaches 54 px, so a touch 30 px across and 40
        // px down from the thumb centre (distance 50) starts a drag.
        float thumbX = viewWidth / 2f;
        // 计算触摸点与滑块中心的距离（勾股定理）
        float distance = (float) Math.sqrt(Math.pow(touchX - thumbX, 2) + Math.pow(touchY - thumbY, 2));
        // 触摸范围设为滑块半径的3倍（提升触摸体验，避免难拖动）
        return distance <= thumbRadius * 3;
    }

    /**
     * 根据触摸Y轴更新当前刻度值（核心逻辑：Y轴→刻度值）
     * 注意：顶部为max，底部为min
     */
    private void updateScaleByTouchY(float touchY) {
        // 滑动范围：去掉滑块半径后的线高度（避免超出线范围）
        float scaleDragHeight = viewHeight - 2 * thumbRadius;
        // The drag height is zero or negative when the view is no taller than the thumb's
        // diameter; the touch is then ignored and the value stays as it was.
        if (scaleDragHeight <= 0) return; // 范围无效时返回

        // 1. 约束触摸Y轴（0~1：0=顶部（max），1=底部（min））
        float dragRatio = (touchY - thumbRadius) / scaleDragHeight; // 触摸位置占比
        dragRatio = Math.max(0, Math.min(1, dragRatio)); // 约束在0~1之间

        // 2. 占比→刻度值（反向映射：ratio=0→max；ratio=1→min）
        currentScale = maxScale - (dragRatio * scaleRange);
        // Rounding to tenths comes after this clamp, and updateThumbPosition then places the thumb
        // from the rounded value rather than from touchY, so the thumb moves in steps of 0.1.
        currentScale = Math.max(minScale, Math.min(maxScale, currentScale)); // 二次约束（避免浮点数误差）

        // 3. 刻度值→1位小数（如3.567→3.6）
        currentScale = (float) Math.round(currentScale * 10) / 10;

        // 4. 动态更新滑块位置（确保滑块跟随刻度值变化）
        updateThumbPosition();
    }

    /**
     * 核心：根据当前刻度值自动计算滑块Y轴坐标（动态更新滑块位置）
     * 逻辑：刻度值占比（0~1）→滑动Y轴坐标（顶部到底部）
     */
    private void updateThumbPosition() {
        // 滑动范围：去掉滑块半径后的线高度
        float scaleDragHeight = viewHeight - 2 * thumbRadius;
        // This branch also runs before the first measure, while viewHeight is still 0, so setters
        // called that early leave the thumb at the top until onMeasure recomputes it.
        if (scaleDragHeight <= 0) {
            thumbY = thumbRadius; // 无效范围时放在顶部
            return;
        }

        // 1. 计算当前刻度的占比（当前刻度值 → 0~1，反向映射：max→0，min→1）
        float scaleRatio = (maxScale - currentScale) / scaleRange;
        // Inverse of updateScaleByTouchY: the value 5.5 in a range of 1 to 10 gives (10 - 5.5) / 9
        // = 0.5, and with a drag height of 182 and a radius of 18, thumbY = 18 + 91 = 109.
        scaleRatio = Math.max(0, Math.min(1, scaleRatio)); // 约束在0~1之间

        // 2. 占比→滑块Y轴坐标（0=顶部，1=底部）
        thumbY = thumbRadius + (scaleRatio * scaleDragHeight);
    }

    // 对外暴露方法：方便外部设置/获取刻度

    /**
     * 设置最小刻度（外部修改触发view重绘，更新滑块位置）
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
        // 校验最大刻度是否大于最小刻度（避免无效范围）
        if (this.maxScale <= minScale) {
            // Unlike initAttrs, a conflicting value moves maxScale up to minScale + 1 instead of
            // restoring the defaults: with max 10, setMinScale(12) gives a range of 12 to 13 and
            // clamps the current value to 12.
            this.maxScale = minScale + 1;
        }
        this.scaleRange = maxScale - minScale;
        // 校验当前刻度是否在新范围内（约束）
        this.currentScale = Math.max(minScale, Math.min(currentScale, maxScale));
        // 更新滑块位置+重绘（确保滑块对应正确的刻度）
        updateThumbPosition();
        // The current value is clamped but not re-rounded, and no listener is called here, even
        // when the clamp changes the value.
        invalidate();
    }

    /**
     * 设置最大刻度（外部修改触发view重绘，更新滑块位置）
     */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        // 校验最大刻度是否大于最小刻度（避免无效范围）
        if (this.maxScale <= minScale) {
            // A maximum at or below the minimum is raised to minScale + 1: with min 1,
            // setMaxScale(0) gives a maximum of 2.
            this.maxScale = minScale + 1;
        }
        this.scaleRange = this.maxScale - minScale;
        // 校验当前刻度是否在新范围内（约束）
        this.currentScale = Math.max(minScale, Math.min(currentScale, this.maxScale));
        // 更新滑块位置+重绘（确保滑块对应正确的刻度）
        updateThumbPosition();
        invalidate();
    }

    /**
     * 设置当前刻度（外部修改触发view重绘，自动更新滑块位置）
     */
    public void setCurrentScale(float currentScale) {
        // The value is clamped first and then rounded: with a range of 1 to 10,
        // setCurrentScale(12.34) stores 10.0 and setCurrentScale(3.27) stores 3.3.
        this.currentScale = Math.max(minScale, Math.min(currentScale, maxScale));
        this.currentScale = (float) Math.round(this.currentScale * 10) / 10; // 保留1位小数
        updateThumbPosition(); // 自动更新滑块位置
        invalidate();          // 触发重绘
        // 刻度值变化时触发回调
        if (onScaleChangeListener != null) {
            // The listener fires on every call, programmatic ones and unchanged values included; a
            // listener that calls setCurrentScale from onScaleChanged re-enters this method.
            onScaleChangeListener.onScaleChanged(this.currentScale);
        }
    }

    /**
     * 获取当前刻度值
     */
    public float getCurrentScale() {
        return currentScale;
    }

    /**
     * 设置刻度变化监听器
     */
    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.onScaleChangeListener = listener;
    }

    // 工具：dp转px
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive input to the nearest pixel: 6 dp at
        // density 2.625 is 15.75, which gives 16.
        return (int) (dp * scale + 0.5f);
    }

    // 工具：sp转px
    private float sp2px(Context context, float sp) {
        // Not rounded, and it uses scaledDensity, so the user's font scale applies; 36 sp at a
        // scaled density of 3 is 108 px, and this is used only when the XML gives no text size.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
