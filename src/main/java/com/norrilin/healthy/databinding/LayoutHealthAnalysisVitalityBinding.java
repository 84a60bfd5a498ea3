/*
 * Binds the vitality analysis layout, whose root is a NestedScrollView, to typed references for
 * its card, images, containers and text views, plus a nested binding for the progress dots
 * section. Callers either use one of the inflate overloads, which both end in bind, or call bind
 * on a view already inflated from this layout. bind looks up every child by id and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it passes all the views to
 * the private constructor, so a binding object exists only when every field is non-null. The
 * fields are final and set once, and the class holds no other state.
 */
package com.norrilin.healthy.databinding;

import android.annotation.SuppressLint;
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
 * A view binding class for the layout/layout_health_analysis_vitality.xml
 */
@SuppressWarnings("unused")
public final class LayoutHealthAnalysisVitalityBinding implements ViewBinding {

    /**
     * The root view is private and exposed through getRoot, which returns the NestedScrollView
     * type rather than a generic View, so callers can scroll it or add it to a container without a
     * cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cardPoints;


    @NonNull
    public final ImageView ivPmCurve;


    @NonNull
    public final ImageView ivPointsDoubt;


    @NonNull
    public final ImageView ivSVLTips;


    /**
     * Unlike the other fields this is a binding, not a view: it wraps the included progress
     * section and gives access to its own dot images, and its getRoot returns that section's root.
     */
    @NonNull
    public final LayoutHealthAnalysisVitalityProgressBinding layoutProgress;


    @NonNull
    public final LinearLayout llAnalysisBasis;


    @NonNull
    public final LinearLayout llPmCurve;


    @NonNull
    public final LinearLayout llPoints;


    @NonNull
    public final LinearLayout llPointsBg;


    @NonNull
    public final LinearLayout llSVL;


    @NonNull
    public final LinearLayout llSVLTips;


    @NonNull
    public final RelativeLayout relPoints;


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
    public final TextView tvPmCurve;


    @NonNull
    public final TextView tvPoints;


    @NonNull
    public final TextView tvProneToDisease;


    @NonNull
    public final TextView tvSVL;


    @NonNull
    public final TextView tvSVLRange;


    @NonNull
    public final TextView tvSVLResult;


    @NonNull
    public final TextView tvSVLTips;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor just stores them.
     */
    private LayoutHealthAnalysisVitalityBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardPoints,
            @NonNull ImageView ivPmCurve, @NonNull ImageView ivPointsDoubt, @NonNull ImageView ivSVLTips,
            @NonNull LayoutHealthAnalysisVitalityProgressBinding layoutProgress,
            @NonNull LinearLayout llAnalysisBasis, @NonNull LinearLayout llPmCurve, @NonNull LinearLayout llPoints,
            @NonNull LinearLayout llPointsBg, @NonNull LinearLayout llSVL, @NonNull LinearLayout llSVLTips,
            @NonNull RelativeLayout relPoints, @NonNull TextView tvCommonSymptoms,
            @NonNull TextView tvConditioningAdvice, @NonNull TextView tvEvaluate,
            @NonNull TextView tvEvaluationResult, @NonNull TextView tvExclusiveProgram, @NonNull TextView tvName,
            @NonNull TextView tvPmCurve, @NonNull TextView tvPoints, @NonNull TextView tvProneToDisease,
            @NonNull TextView tvSVL, @NonNull TextView tvSVLRange, @NonNull TextView tvSVLResult,
            @NonNull TextView tvSVLTips) {
        this.rootView = rootView;
        this.cardPoints = cardPoints;
        this.ivPmCurve = ivPmCurve;
        this.ivPointsDoubt = ivPointsDoubt;
        this.ivSVLTips = ivSVLTips;
        this.layoutProgress = layoutProgress;
        this.llAnalysisBasis = llAnalysisBasis;
        this.llPmCurve = llPmCurve;
        this.llPoints = llPoints;
        this.llPointsBg = llPointsBg;
        this.llSVL = llSVL;
        this.llSVLTips = llSVLTips;
        this.relPoints = relPoints;
        this.tvCommonSymptoms = tvCommonSymptoms;
        this.tvConditioningAdvice = tvConditioningAdvice;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluationResult = tvEvaluationResult;
        this.tvExclusiveProgram = tvExclusiveProgram;
        this.tvName = tvName;
        this.tvPmCurve = tvPmCurve;
        this.tvPoints = tvPoints;
        this.tvProneToDisease = tvProneToDisease;
        this.tvSVL = tvSVL;
        this.tvSVLRange = tvSVLRange;
        this.tvSVLResult = tvSVLResult;
        this.tvSVLTips = tvSVLTips;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout attributes on the root cannot be turned into layout
     * parameters; use the three-argument overload when the view will be placed in a known
     * container.
     */
    @NonNull
    public static LayoutHealthAnalysisVitalityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both inflate overloads end in bind, so a layout that lacks any required id fails at
     * inflation rather than when a field is first used.
     */
    @NonNull
    public static LayoutHealthAnalysisVitalityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach: with attach set, inflate would return the
        // parent instead of the layout root, while passing the parent here still lets the root's
        // layout attributes be resolved against it.
        View root = inflater.inflate(R.layout.layout_health_analysis_vitality, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from a view already inflated from this layout. The root is cast to
     * NestedScrollView at the end, so a different root type fails with a ClassCastException, and
     * only after all the child lookups have passed.
     */
    @SuppressLint("ResourceType")
    @NonNull
    public static LayoutHealthAnalysisVitalityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // id is reassigned before each lookup, so whenever a break leaves the labelled block
            // it holds the id that was not found; for example, if card_points is present but
            // iv_pmCurve is not, id equals R.id.iv_pmCurve at the throw.
            id = R.id.card_points;
            CardView cardPoints = ViewBindings.findChildViewById(rootView, id);
            if (cardPoints == null) {
                break missingId;
            }

            id = R.id.iv_pmCurve;
            ImageView ivPmCurve = ViewBindings.findChildViewById(rootView, id);
            if (ivPmCurve == null) {
                break missingId;
            }

            id = R.id.iv_points_doubt;
            ImageView ivPointsDoubt = ViewBindings.findChildViewById(rootView, id);
            if (ivPointsDoubt == null) {
                break missingId;
            }

            id = R.id.iv_SVL_tips;
            ImageView ivSVLTips = ViewBindings.findChildViewById(rootView, id);
            if (ivSVLTips == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            // Looked up as a plain View because it is the root of an included layout; the nested
            // bind call below casts it to that layout's root type.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The included section is bound as soon as it is found, before the remaining lookups;
            // if one of its own dots is missing, the NullPointerException comes from the nested
            // bind and names that inner id, not layout_progress.
            LayoutHealthAnalysisVitalityProgressBinding binding_layoutProgress = LayoutHealthAnalysisVitalityProgressBinding.bind(
                    layoutProgress);

            id = R.id.ll_analysis_basis;
            LinearLayout llAnalysisBasis = ViewBindings.findChildViewById(rootView, id);
            if (llAnalysisBasis == null) {
                break missingId;
            }

            id = R.id.ll_pmCurve;
            LinearLayout llPmCurve = ViewBindings.findChildViewById(rootView, id);
            if (llPmCurve == null) {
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

            id = R.id.ll_SVL;
            LinearLayout llSVL = ViewBindings.findChildViewById(rootView, id);
            if (llSVL == null) {
                break missingId;
            }

            id = R.id.ll_SVL_tips;
            LinearLayout llSVLTips = ViewBindings.findChildViewById(rootView, id);
            if (llSVLTips == null) {
                break missingId;
            }

            id = R.id.rel_points;
            RelativeLayout relPoints = ViewBindings.findChildViewById(rootView, id);
            if (relPoints == null) {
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

            id = R.id.tv_pmCurve;
            TextView tvPmCurve = ViewBindings.findChildViewById(rootView, id);
            if (tvPmCurve == null) {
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

            id = R.id.tv_SVL;
            TextView tvSVL = ViewBindings.findChildViewById(rootView, id);
            if (tvSVL == null) {
                break missingId;
            }

            id = R.id.tv_SVL_range;
            TextView tvSVLRange = ViewBindings.findChildViewById(rootView, id);
            if (tvSVLRange == null) {
                break missingId;
            }

            id = R.id.tv_SVL_result;
            TextView tvSVLResult = ViewBindings.findChildViewById(rootView, id);
            if (tvSVLResult == null) {
                break missingId;
            }

            id = R.id.tv_SVL_tips;
            TextView tvSVLTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSVLTips == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; this return skips the throw below, which
            // is otherwise the only way out of the labelled block.
            return new LayoutHealthAnalysisVitalityBinding((NestedScrollView) rootView, cardPoints, ivPmCurve,
                    ivPointsDoubt, ivSVLTips, binding_layoutProgress, llAnalysisBasis, llPmCurve, llPoints, llPointsBg,
                    llSVL, llSVLTips, relPoints, tvCommonSymptoms, tvConditioningAdvice, tvEvaluate,
                    tvEvaluationResult, tvExclusiveProgram, tvName, tvPmCurve, tvPoints, tvProneToDisease, tvSVL,
                    tvSVLRange, tvSVLResult, tvSVLTips);
        }
        // The id is turned into its full resource name, for example
        // "com.norrilin.healthy:id/tv_name", so the message names the view rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding is ever returned with a null field; the caller gets the
        // exception instead of a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
