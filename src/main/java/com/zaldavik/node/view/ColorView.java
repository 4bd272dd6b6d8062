/*
 * Draws a filled circle in backColor centered in the view and, when selected, a thin ring of the
 * same color just outside it. The color comes from the backColor XML attribute at construction and
 * can be replaced through setPaintColor, while setSelectStatus turns the ring on or off. Both
 * setters call invalidate so onDraw repaints with the updated paints, and the center that onDraw
 * uses is recomputed on every measure pass.
 */
package com.zaldavik.node.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.sixjuneseq.nodesle.R;

import app.common.core.util.DensityUtils;

public class ColorView extends View {
    public int backColor;
    /**
     * Ring radius, 2 dp larger than the fill radius: the 2 dp stroke drawn at 12 dp spans 11 to 13
     * dp, which leaves a 1 dp gap outside the 10 dp fill.
     */
    public int selectedRadius = DensityUtils.dp2px(BaseApplication.getContext() ,12);
    public int radius = DensityUtils.dp2px(BaseApplication.getContext(), 10);
    public boolean selected;
    public Paint fillPaint;
    public Paint strokePaint;
    public int centerX;
    public int centerY;
    public Context context;

    public ColorView(Context context) {
        this(context, null);
    }

    public int getBackColor() {
        return backColor;
    }

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // backColor must be read before initPaints, which copies it into both paints. Black is the
        // fallback.
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.zaldavik.node.R.styleable.ColorView);
        backColor = attributes.getColor(com.zaldavik.node.R.styleable.ColorView_backColor, getResources().getColor(R.color.black));
        attributes.recycle();
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        if (selected){
            canvas.drawCircle(centerX, centerY, selectedRadius, strokePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Halving the measured size centers both circles, so a 48 px wide view gives centerX 24.
        // Until the first measure pass both values stay 0.
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
    }

    public void setPaintColor(@ColorInt int color) {
        // A color of -1 is refused with a toast, and the paints and backColor stay unchanged.
        if (color == -1) {
            Toast.makeText(context, "颜色值错误", Toast.LENGTH_SHORT).show();
            return;
        }
        backColor = color;
        strokePaint.setColor(color);
        fillPaint.setColor(backColor);
        invalidate();
    }

    /**
     * @param selected 是否被选中
     */
    public void setSelectStatus(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    /**
     * 初始化Paint
     */
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backColor);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtils.dp2px(context, 2));
        strokePaint.setColor(backColor);
    }
}
