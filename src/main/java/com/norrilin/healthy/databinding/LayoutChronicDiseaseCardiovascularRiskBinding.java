/*
 * Binds the chronic-disease cardiovascular-risk layout, whose root is a CardView. Its children
 * include an ArcSeekBar, a LineChart and a PieChart from the charting library, and several image,
 * container and text views. inflate builds the tree from the layout resource, and bind resolves
 * all thirteen children one after another. Any miss aborts with a NullPointerException naming the
 * id, so a returned instance always has every field set. The root is exposed as a CardView rather
 * than a plain View, so callers can use card methods on it without a cast.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.king.view.arcseekbar.ArcSeekBar;
import com.norrilin.healthy.R;

public final class LayoutChronicDiseaseCardiovascularRiskBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ArcSeekBar arcSeekBar;

    @NonNull
    public final ImageView ivCARDSCTips;

    @NonNull
    public final LineChart lineChart;

    /**
     * llCARDSCTips, ivCARDSCTips and tvCARDSCTips are three separate views, each bound
     * independently. The layout must contain every one of them or bind fails.
     */
    @NonNull
    public final LinearLayout llCARDSCTips;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView tvCARDSCRange;

    @NonNull
    public final TextView tvCARDSCResult;

    @NonNull
    public final TextView tvCARDSCTips;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitleEvaluate;

    @NonNull
    public final TextView tvTitleIndicatorSummary;

    @NonNull
    public final TextView tvTitleResultSummary;

    @NonNull
    public final TextView tvTitleTrend;

    /**
     * Takes fourteen views in declaration order: the root plus thirteen children. Eight
     * consecutive parameters share the TextView type, so bind must pass them in exactly this
     * order; a swap there would still compile but bind the wrong view to a field.
     */
    private LayoutChronicDiseaseCardiovascularRiskBinding(@NonNull CardView rootView,
            @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivCARDSCTips,
            @NonNull LineChart lineChart, @NonNull LinearLayout llCARDSCTips,
            @NonNull PieChart pieChart, @NonNull TextView tvCARDSCRange,
            @NonNull TextView tvCARDSCResult, @NonNull TextView tvCARDSCTips,
            @NonNull TextView tvName, @NonNull TextView tvTitleEvaluate,
            @NonNull TextView tvTitleIndicatorSummary, @NonNull TextView tvTitleResultSummary,
            @NonNull TextView tvTitleTrend) {
        this.rootView = rootView;
        this.arcSeekBar = arcSeekBar;
        this.ivCARDSCTips = ivCARDSCTips;
        this.lineChart = lineChart;
        this.llCARDSCTips = llCARDSCTips;
        this.pieChart = pieChart;
        this.tvCARDSCRange = tvCARDSCRange;
        this.tvCARDSCResult = tvCARDSCResult;
        this.tvCARDSCTips = tvCARDSCTips;
        this.tvName = tvName;
        this.tvTitleEvaluate = tvTitleEvaluate;
        this.tvTitleIndicatorSummary = tvTitleIndicatorSummary;
        this.tvTitleResultSummary = tvTitleResultSummary;
        this.tvTitleTrend = tvTitleTrend;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChronicDiseaseCardiovascularRiskBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChronicDiseaseCardiovascularRiskBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is called with attachToRoot false so this always yields the card itself;
        // attaching to the parent, if requested, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.layout_chronic_disease_cardiovascular_risk, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChronicDiseaseCardiovascularRiskBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Thirteen lookups run in this order. For example, a layout missing pie_chart and tv_name
        // fails at pie_chart, the fifth check, after the first four have already been found.
        missingId: {
            id = R.id.arcSeekBar;
            // findChildViewById is generic, so the cast to ArcSeekBar happens at this assignment.
            // A view with this id but of another class fails here with ClassCastException rather
            // than coming back as null.
            ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (arcSeekBar == null) {
                break missingId;
            }

            id = R.id.iv_CARDSC_tips;
            ImageView ivCARDSCTips = ViewBindings.findChildViewById(rootView, id);
            if (ivCARDSCTips == null) {
                break missingId;
            }

            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.ll_CARDSC_tips;
            LinearLayout llCARDSCTips = ViewBindings.findChildViewById(rootView, id);
            if (llCARDSCTips == null) {
                break missingId;
            }

            id = R.id.pie_chart;
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.tv_CARDSC_range;
            TextView tvCARDSCRange = ViewBindings.findChildViewById(rootView, id);
            if (tvCARDSCRange == null) {
                break missingId;
            }

            id = R.id.tv_CARDSC_result;
            TextView tvCARDSCResult = ViewBindings.findChildViewById(rootView, id);
            if (tvCARDSCResult == null) {
                break missingId;
            }

            id = R.id.tv_CARDSC_tips;
            TextView tvCARDSCTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCARDSCTips == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title_evaluate;
            TextView tvTitleEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_title_indicator_summary;
            TextView tvTitleIndicatorSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleIndicatorSummary == null) {
                break missingId;
            }

            id = R.id.tv_title_result_summary;
            TextView tvTitleResultSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleResultSummary == null) {
                break missingId;
            }

            id = R.id.tv_title_trend;
            TextView tvTitleTrend = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTrend == null) {
                break missingId;
            }

            // The CardView cast throws ClassCastException if the layout root is any other view
            // type.
            return new LayoutChronicDiseaseCardiovascularRiskBinding((CardView) rootView, arcSeekBar,
                    ivCARDSCTips, lineChart, llCARDSCTips, pieChart, tvCARDSCRange, tvCARDSCResult,
                    tvCARDSCTips, tvName, tvTitleEvaluate, tvTitleIndicatorSummary,
                    tvTitleResultSummary, tvTitleTrend);
        }
        // Here id holds the id of the failed lookup. If only the last view is absent,
        // getResourceName gives a name ending in ":id/tv_title_trend".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
