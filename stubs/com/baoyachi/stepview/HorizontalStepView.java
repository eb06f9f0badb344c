// Stand-in for the StepView library's HorizontalStepView (not served by the registry).
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.pair.NameCount;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the StepView library's HorizontalStepView (not served by the registry): only the
 * members the wizard calls. Draws one icon per step, joined by lines, with the step's name below.
 * A step's state is its count: 1 done, 0 current, -1 not reached.
 */
public class HorizontalStepView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<NameCount> steps = new ArrayList<>();
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable attentionIcon;
    private Drawable defaultIcon;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(4);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public HorizontalStepView setStepViewTexts(List<NameCount> steps) {
        this.steps = steps;
        invalidate();
        return this;
    }

    public HorizontalStepView setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.size();
        if (count == 0) return;
        float slot = (float) getWidth() / count;
        int radius = Math.min((int) (slot / 4), getHeight() / 4);
        float cy = radius + getPaddingTop();
        for (int i = 0; i < count; i++) {
            float cx = slot * i + slot / 2;
            int state = steps.get(i).getCount();
            if (i < count - 1) {
                linePaint.setColor(state == 1 ? completedLineColor : unCompletedLineColor);
                canvas.drawLine(cx + radius, cy, cx + slot - radius, cy, linePaint);
            }
            Drawable icon = state == 1 ? completeIcon : state == 0 ? attentionIcon : defaultIcon;
            if (icon != null) {
                icon.setBounds((int) cx - radius, (int) cy - radius, (int) cx + radius, (int) cy + radius);
                icon.draw(canvas);
            }
            String name = steps.get(i).getName();
            if (name != null) canvas.drawText(name, cx, cy + radius + textPaint.getTextSize(), textPaint);
        }
    }
}
