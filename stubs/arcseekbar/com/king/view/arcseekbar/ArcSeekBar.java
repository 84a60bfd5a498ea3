// Stand-in for ArcSeekBar's com.king.view.arcseekbar.ArcSeekBar: the library is not served by any
// registry here. A View that keeps the values the app sets (progress 0..100, progress colour,
// label text, colour and size) and draws a plain arc with the label in the middle.
package com.king.view.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ArcSeekBar extends View {
    /**
     * The maximum is fixed at 100 with no setter, whereas the library's ArcSeekBar lets it be
     * changed.
     */
    private static final int MAX = 100;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int progress;
    private int progressColor = Color.GREEN;
    private String labelText;
    private int labelTextColor = Color.BLACK;
    private float labelTextSize;
    private int labelTextColorResource;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    /**
     * The library's own XML attributes (progress, colours, label) are not read here; attrs only
     * reaches the View base class, whereas the library's ArcSeekBar applies them.
     */
    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 30f, getResources().getDisplayMetrics());
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- progress ----

    public int getProgress() {
        return progress;
    }

    /** Kept within 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    // ---- label ----

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
        invalidate();
    }

    /** The colour resource last given to setLabelTextColorResource, 0 if none. */
    public int getLabelTextColorResource() {
        return labelTextColorResource;
    }

    /** Resolves the colour resource and applies it as the label colour. */
    @SuppressWarnings("deprecation")
    public void setLabelTextColorResource(int colorResId) {
        labelTextColorResource = colorResId;
        int color;
        if (Build.VERSION.SDK_INT >= 23) {
            color = getContext().getColor(colorResId);
        } else {
            color = getResources().getColor(colorResId);
        }
        setLabelTextColor(color);
    }

    public float getLabelTextSize() {
        return labelTextSize;
    }

    /** Size in pixels. */
    public void setLabelTextSize(float textSize) {
        labelTextSize = textSize;
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float left = getPaddingLeft() + (width - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (height - size) / 2f + stroke / 2f;
        arcBounds.set(left, top, left + size - stroke, top + size - stroke);
        arcPaint.setStrokeWidth(stroke);

        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(progressColor);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, arcPaint);

        if (labelText != null && !labelText.isEmpty()) {
            textPaint.setColor(labelTextColor);
            textPaint.setTextSize(labelTextSize);
            float baseline = arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(labelText, arcBounds.centerX(), baseline, textPaint);
        }
    }
}
