/*
 * Draws one dot per real banner item and fills the one matching the ViewFlow's current position.
 * The ViewFlow hands itself over in setViewFlow and reports each switch through onSwitched. The
 * dot count is read from its getmSideBuffer on every measure and draw, so it stays 0, and nothing
 * is drawn, until that value is set.
 */
package com.pelvenex.autoparts.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under the banner, one per real item, the shown one filled.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewFlow viewFlow;
    private int position;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes in dp turned to pixels: at density 2 the radius is 7 px and the gap 12 px.
        radius = 3.5f * density;
        gap = 6f * density;
        activePaint.setColor(Color.WHITE);
        activePaint.setStyle(Paint.Style.FILL);
        // White at alpha 0x99, about 60 percent.
        inactivePaint.setColor(0x99FFFFFF);
        inactivePaint.setStyle(Paint.Style.STROKE);
        inactivePaint.setStrokeWidth(density);
    }

    @Override
    public void setViewFlow(ViewFlow viewFlow) {
        this.viewFlow = viewFlow;
        // The width depends on the new flow's dot count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        this.position = position;
        invalidate();
    }

    /** The number of dots: the flow's side buffer. */
    private int dotCount() {
        if (viewFlow == null) {
            return 0;
        }
        return viewFlow.getmSideBuffer();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = dotCount();
        // Width fits n dots and n-1 gaps: with 5 dots at density 2 that is 5*14 + 4*12 = 118 px,
        // plus padding and 2 px.
        int w = (int) Math.ceil(n * 2 * radius + Math.max(0, n - 1) * gap) + getPaddingLeft() + getPaddingRight() + 2;
        int h = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom() + 2;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = dotCount();
        if (n <= 0) {
            return;
        }
        // Adapter positions can run far past n in a looping banner, so they are folded into
        // 0..n-1: position 1003 with 5 dots gives 3; the added n keeps a negative position in
        // range too.
        int shown = ((position % n) + n) % n;
        float total = n * 2 * radius + (n - 1) * gap;
        // Centres the row of dots within the width left between the paddings.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < n; i++) {
            float cx = left + radius + i * (2 * radius + gap);
            if (i == shown) {
                canvas.drawCircle(cx, cy, radius, activePaint);
            } else {
                // Shrinking by half the stroke width puts the outline's outer edge at the same
                // radius as a filled dot.
                canvas.drawCircle(cx, cy, radius - inactivePaint.getStrokeWidth() / 2f, inactivePaint);
            }
        }
    }
}
