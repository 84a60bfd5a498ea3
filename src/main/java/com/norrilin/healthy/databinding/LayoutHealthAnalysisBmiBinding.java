/*
 * Binds the BMI health-analysis layout, a NestedScrollView holding cards, rows and text views, to
 * typed final fields so callers reach each view directly instead of calling findViewById. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or pass an already inflated view straight to bind. bind looks up every required child in a fixed
 * order and throws on the first one that is absent, so an instance exists only when all views were
 * found. The layout_progress child is wrapped in its own nested progress binding instead of being
 * kept as a plain view.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * Instances come only from bind because the constructor is private, and every view field is final
 * and non-null once an instance exists, so callers need no null checks on them.
 */
public final class LayoutHealthAnalysisBmiBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a NestedScrollView rather than
     * a plain View.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cardPoints;

    @NonNull
    public final ImageView ivBMITips;

    @NonNull
    public final ImageView ivPointsDoubt;

    /**
     * Holds a nested binding for the included progress row, so its dot images are reached as
     * layoutProgress.ivDot1 through layoutProgress.ivDot5.
     */
    @NonNull
    public final LayoutHealthAnalysisBmiProgressBinding layoutProgress;

    @NonNull
    public final LinearLayout llBMI;

    @NonNull
    public final LinearLayout llBMITips;

    @NonNull
    public final LinearLayout llPoints;

    @NonNull
    public final LinearLayout llPointsBg;

    @NonNull
    public final RelativeLayout relPoints;

    @NonNull
    public final TextView tvBMI;

    @NonNull
    public final TextView tvBMIRange;

    @NonNull
    public final TextView tvBMIResult;

    @NonNull
    public final TextView tvBMITips;

    @NonNull
    public final TextView tvCommonSymptoms;

    @NonNull
    public final TextView tvConditioningAdvice;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvEvaluationResult;

    @NonNull
    public final TextView tvExclusiveProgram;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvProneToDisease;

    /**
     * Only stores references; every lookup and null check has already happened in bind before this
     * runs.
     */
    private LayoutHealthAnalysisBmiBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cardPoints, @NonNull ImageView ivBMITips,
            @NonNull ImageView ivPointsDoubt,
            @NonNull LayoutHealthAnalysisBmiProgressBinding layoutProgress,
            @NonNull LinearLayout llBMI, @NonNull LinearLayout llBMITips,
            @NonNull LinearLayout llPoints, @NonNull LinearLayout llPointsBg,
            @NonNull RelativeLayout relPoints, @NonNull TextView tvBMI,
            @NonNull TextView tvBMIRange, @NonNull TextView tvBMIResult,
            @NonNull TextView tvBMITips, @NonNull TextView tvCommonSymptoms,
            @NonNull TextView tvConditioningAdvice, @NonNull TextView tvEvaluate,
            @NonNull TextView tvEvaluationResult, @NonNull TextView tvExclusiveProgram,
            @NonNull TextView tvName, @NonNull TextView tvPoints,
            @NonNull TextView tvProneToDisease) {
        this.rootView = rootView;
        this.cardPoints = cardPoints;
        this.ivBMITips = ivBMITips;
        this.ivPointsDoubt = ivPointsDoubt;
        this.layoutProgress = layoutProgress;
        this.llBMI = llBMI;
        this.llBMITips = llBMITips;
        this.llPoints = llPoints;
        this.llPointsBg = llPointsBg;
        this.relPoints = relPoints;
        this.tvBMI = tvBMI;
        this.tvBMIRange = tvBMIRange;
        this.tvBMIResult = tvBMIResult;
        this.tvBMITips = tvBMITips;
        this.tvCommonSymptoms = tvCommonSymptoms;
        this.tvConditioningAdvice = tvConditioningAdvice;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluationResult = tvEvaluationResult;
        this.tvExclusiveProgram = tvExclusiveProgram;
        this.tvName = tvName;
        this.tvPoints = tvPoints;
        this.tvProneToDisease = tvProneToDisease;
    }

    /**
     * Returns the same view that bind received, narrowed to NestedScrollView; this is the view a
     * caller attaches to a window or container.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root parameters are not resolved against any
     * container and nothing is attached; the caller places the returned root itself.
     */
    @NonNull
    public static LayoutHealthAnalysisBmiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, because addView is then called
     * on it.
     */
    @NonNull
    public static LayoutHealthAnalysisBmiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so parent can still supply layout
        // parameters while the returned view is this layout's own root and not the parent; the
        // root is then added by hand.
        View root = inflater.inflate(R.layout.layout_health_analysis_bmi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a NestedScrollView, otherwise the cast in the final return throws
     * ClassCastException, and that happens only after all the lookups have succeeded.
     */
    @NonNull
    public static LayoutHealthAnalysisBmiBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below and skips
        // the constructor; id still holds the identifier being searched, so the first missing view
        // in this order is the one reported even when several are absent.
        missingId: {
            id = R.id.card_points;
            CardView cardPoints = ViewBindings.findChildViewById(rootView, id);
            if (cardPoints == null) {
                break missingId;
            }

            id = R.id.iv_BMI_tips;
            ImageView ivBMITips = ViewBindings.findChildViewById(rootView, id);
            if (ivBMITips == null) {
                break missingId;
            }

            id = R.id.iv_points_doubt;
            ImageView ivPointsDoubt = ViewBindings.findChildViewById(rootView, id);
            if (ivPointsDoubt == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Delegates to the nested binding, which checks its own five dots; if one of them is
            // missing, that call throws an exception naming the dot, and none of the lookups after
            // this point run.
            LayoutHealthAnalysisBmiProgressBinding binding_layoutProgress = LayoutHealthAnalysisBmiProgressBinding.bind(layoutProgress);

            id = R.id.ll_BMI;
            LinearLayout llBMI = ViewBindings.findChildViewById(rootView, id);
            if (llBMI == null) {
                break missingId;
            }

            id = R.id.ll_BMI_tips;
            LinearLayout llBMITips = ViewBindings.findChildViewById(rootView, id);
            if (llBMITips == null) {
                break missingId;
            }

            id = R.id.ll_points;
            LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }

            id = R.id.ll_points_bg;
            LinearLayout llPointsBg = ViewBindings.findChildViewById(rootView, id);
            if (llPointsBg == null) {
                break missingId;
            }

            id = R.id.rel_points;
            RelativeLayout relPoints = ViewBindings.findChildViewById(rootView, id);
            if (relPoints == null) {
                break missingId;
            }

            id = R.id.tv_BMI;
            TextView tvBMI = ViewBindings.findChildViewById(rootView, id);
            if (tvBMI == null) {
                break missingId;
            }

            id = R.id.tv_BMI_range;
            TextView tvBMIRange = ViewBindings.findChildViewById(rootView, id);
            if (tvBMIRange == null) {
                break missingId;
            }

            id = R.id.tv_BMI_result;
            TextView tvBMIResult = ViewBindings.findChildViewById(rootView, id);
            if (tvBMIResult == null) {
                break missingId;
            }

            id = R.id.tv_BMI_tips;
            TextView tvBMITips = ViewBindings.findChildViewById(rootView, id);
            if (tvBMITips == null) {
                break missingId;
            }

            id = R.id.tv_common_symptoms;
            TextView tvCommonSymptoms = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonSymptoms == null) {
                break missingId;
            }

            id = R.id.tv_conditioning_advice;
            TextView tvConditioningAdvice = ViewBindings.findChildViewById(rootView, id);
            if (tvConditioningAdvice == null) {
                break missingId;
            }

            id = R.id.tv_evaluate;
            TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_result;
            TextView tvEvaluationResult = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluationResult == null) {
                break missingId;
            }

            id = R.id.tv_exclusive_program;
            TextView tvExclusiveProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvExclusiveProgram == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_prone_to_disease;
            TextView tvProneToDisease = ViewBindings.findChildViewById(rootView, id);
            if (tvProneToDisease == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null and the nested progress
            // binding succeeded.
            return new LayoutHealthAnalysisBmiBinding((NestedScrollView) rootView, cardPoints,
                    ivBMITips, ivPointsDoubt, binding_layoutProgress, llBMI, llBMITips, llPoints,
                    llPointsBg, relPoints, tvBMI, tvBMIRange, tvBMIResult, tvBMITips,
                    tvCommonSymptoms, tvConditioningAdvice, tvEvaluate, tvEvaluationResult,
                    tvExclusiveProgram, tvName, tvPoints, tvProneToDisease);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name. For
        // example, if tv_BMI is absent, id was set to R.id.tv_BMI just before its lookup failed,
        // so the message ends in id/tv_BMI.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, inside bind, means no partly filled binding is ever returned to a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
