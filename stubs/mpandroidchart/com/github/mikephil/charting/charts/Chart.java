// Stand-in for MPAndroidChart's Chart (the library is not served here): a ViewGroup that keeps the
// chart's data, settings and marker. It draws nothing; a highlight refreshes the marker with the
// highlighted entry, as a tap on that value would.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends ViewGroup {

    private T mData;
    private String mNoDataText = "";
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    private MarkerView mMarker;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing to lay out: the chart has no child views.
    }

    public T getData() {
        return mData;
    }

    /** Keeps the data; null clears the chart. */
    public void setData(T data) {
        mData = data;
    }

    /** Nothing is drawn, so nothing depends on the data. */
    public void notifyDataSetChanged() {
    }

    /** Drops the data. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Runs no animation. */
    public void animateX(int durationMillis) {
    }

    /** Runs no animation. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
    }

    /**
     * When a marker is set, it is refreshed with the entry of each highlight found in the data, as
     * a tap on that value would. Null or empty highlights nothing.
     */
    public void highlightValues(Highlight[] highlights) {
        if (highlights != null && mMarker != null) {
            for (Highlight h : highlights) {
                Entry e = getEntryForHighlight(h);
                if (e != null) {
                    mMarker.refreshContent(e, h);
                }
            }
        }
        invalidate();
    }

    /** The entry a highlight names, or null when the data holds none. */
    public Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h == null) {
            return null;
        }
        IDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
    }
}
