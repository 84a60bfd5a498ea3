/*
 * Binds the views of layout_health_analysis_viscera to typed fields so callers can reach them
 * without their own findViewById calls. Both inflate overloads lead into bind, and bind looks up
 * each required child id in a fixed order. It passes the layout_progress child to
 * LayoutHealthAnalysisVisceraProgressBinding.bind and only then calls the private constructor. An
 * instance therefore exists only when every listed view was found, so each public field is
 * non-null for the life of the object. The first absent id ends the lookup with a
 * NullPointerException that names that id's resource name.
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

public final class LayoutHealthAnalysisVisceraBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
     * from View to NestedScrollView so callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cardPoints;

    @NonNull
    public final ImageView ivAUTONERSTips;

    @NonNull
    public final ImageView ivEcgCurve;

    @NonNull
    public final ImageView ivPoincare;

    @NonNull
    public final ImageView ivPointsDoubt;

    /**
     * Holds a nested binding rather than a view: its own fields reach the five dot images inside
     * the included layout, and its getRoot returns the view found under id layout_progress, cast
     * to LinearLayout.
     */
    @NonNull
    public final LayoutHealthAnalysisVisceraProgressBinding layoutProgress;

    @NonNull
    public final LinearLayout llAUTONERS;

    @NonNull
    public final LinearLayout llAUTONERSTips;

    @NonNull
    public final LinearLayout llAnalysisBasis;

    @NonNull
    public final LinearLayout llEcgCurve;

    @NonNull
    public final LinearLayout llPoincare;

    @NonNull
    public final LinearLayout llPoints;

    @NonNull
    public final LinearLayout llPointsBg;

    @NonNull
    public final RelativeLayout relPoints;

    @NonNull
    public final TextView tvAUTONERS;

    @NonNull
    public final TextView tvAUTONERSRange;

    @NonNull
    public final TextView tvAUTONERSResult;

    @NonNull
    public final TextView tvAUTONERSTips;

    @NonNull
    public final TextView tvCommonSymptoms;

    @NonNull
    public final TextView tvConditioningAdvice;

    @NonNull
    public final TextView tvEcgCurve;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvEvaluationResult;

    @NonNull
    public final TextView tvExclusiveProgram;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPoincare;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvProneToDisease;

    /**
     * Private, so the only path to an instance runs through bind's null checks; it stores each
     * argument as given and does no checking of its own.
     */
    private LayoutHealthAnalysisVisceraBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cardPoints, @NonNull ImageView ivAUTONERSTips,
            @NonNull ImageView ivEcgCurve, @NonNull ImageView ivPoincare,
            @NonNull ImageView ivPointsDoubt,
            @NonNull LayoutHealthAnalysisVisceraProgressBinding layoutProgress,
            @NonNull LinearLayout llAUTONERS, @NonNull LinearLayout llAUTONERSTips,
            @NonNull LinearLayout llAnalysisBasis, @NonNull LinearLayout llEcgCurve,
            @NonNull LinearLayout llPoincare, @NonNull LinearLayout llPoints,
            @NonNull LinearLayout llPointsBg, @NonNull RelativeLayout relPoints,
            @NonNull TextView tvAUTONERS, @NonNull TextView tvAUTONERSRange,
            @NonNull TextView tvAUTONERSResult, @NonNull TextView tvAUTONERSTips,
            @NonNull TextView tvCommonSymptoms, @NonNull TextView tvConditioningAdvice,
            @NonNull TextView tvEcgCurve, @NonNull TextView tvEvaluate,
            @NonNull TextView tvEvaluationResult, @NonNull TextView tvExclusiveProgram,
            @NonNull TextView tvName, @NonNull TextView tvPoincare, @NonNull TextView tvPoints,
            @NonNull TextView tvProneToDisease) {
        this.rootView = rootView;
        this.cardPoints = cardPoints;
        this.ivAUTONERSTips = ivAUTONERSTips;
        this.ivEcgCurve = ivEcgCurve;
        this.ivPoincare = ivPoincare;
        this.ivPointsDoubt = ivPointsDoubt;
        this.layoutProgress = layoutProgress;
        this.llAUTONERS = llAUTONERS;
        this.llAUTONERSTips = llAUTONERSTips;
        this.llAnalysisBasis = llAnalysisBasis;
        this.llEcgCurve = llEcgCurve;
        this.llPoincare = llPoincare;
        this.llPoints = llPoints;
        this.llPointsBg = llPointsBg;
        this.relPoints = relPoints;
        this.tvAUTONERS = tvAUTONERS;
        this.tvAUTONERSRange = tvAUTONERSRange;
        this.tvAUTONERSResult = tvAUTONERSResult;
        this.tvAUTONERSTips = tvAUTONERSTips;
        this.tvCommonSymptoms = tvCommonSymptoms;
        this.tvConditioningAdvice = tvConditioningAdvice;
        this.tvEcgCurve = tvEcgCurve;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluationResult = tvEvaluationResult;
        this.tvExclusiveProgram = tvExclusiveProgram;
        this.tvName = tvName;
        this.tvPoincare = tvPoincare;
        this.tvPoints = tvPoints;
        this.tvProneToDisease = tvProneToDisease;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and stays detached
     * until the caller places it.
     */
    @NonNull
    public static LayoutHealthAnalysisVisceraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or the addView call throws
     * NullPointerException; when it is false, parent may be null and only supplies layout params.
     */
    @NonNull
    public static LayoutHealthAnalysisVisceraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching: a non-null parent still supplies layout params, and
        // inflate returns the new root rather than the parent, which bind needs as its starting
        // view.
        View root = inflater.inflate(R.layout.layout_health_analysis_viscera, parent, false);
        // Attaching by hand after inflation adds the root as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any required id fails here in bind, after inflation has already
        // succeeded.
        return bind(root);
    }

    /**
     * Works on any view hierarchy, not only one from inflate, but rootView must be a
     * NestedScrollView or the cast in the return throws ClassCastException after all lookups
     * succeed.
     */
    @NonNull
    public static LayoutHealthAnalysisVisceraBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with one
        // break. The label and the later local String share the name missingId, which Java allows
        // because labels have their own namespace.
        missingId: {
            id = R.id.card_points;
            // findChildViewById searches the children of rootView and their descendants, so
            // rootView's own id is not matched; a null result means the id is absent beneath the
            // root.
            CardView cardPoints = ViewBindings.findChildViewById(rootView, id);
            if (cardPoints == null) {
                break missingId;
            }

            // Each step sets id before its lookup, so a break leaves id naming the view just
            // sought. For example, with card_points present and iv_AUTONERS_tips absent, the block
            // exits with id equal to R.id.iv_AUTONERS_tips.
            id = R.id.iv_AUTONERS_tips;
            ImageView ivAUTONERSTips = ViewBindings.findChildViewById(rootView, id);
            if (ivAUTONERSTips == null) {
                break missingId;
            }

            id = R.id.iv_ecgCurve;
            ImageView ivEcgCurve = ViewBindings.findChildViewById(rootView, id);
            if (ivEcgCurve == null) {
                break missingId;
            }

            id = R.id.iv_poincare;
            ImageView ivPoincare = ViewBindings.findChildViewById(rootView, id);
            if (ivPoincare == null) {
                break missingId;
            }

            id = R.id.iv_points_doubt;
            ImageView ivPointsDoubt = ViewBindings.findChildViewById(rootView, id);
            if (ivPointsDoubt == null) {
                break missingId;
            }

            // Fetched as a plain View because its typed fields come from the nested binding built
            // in the next step.
            id = R.id.layout_progress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The nested bind runs before the remaining outer lookups. If a dot image is missing,
            // its own NullPointerException names that dot id, and the outer ids after this point
            // are never checked. It also casts this view to LinearLayout.
            LayoutHealthAnalysisVisceraProgressBinding binding_layoutProgress = LayoutHealthAnalysisVisceraProgressBinding.bind(layoutProgress);

            id = R.id.ll_AUTONERS;
            LinearLayout llAUTONERS = ViewBindings.findChildViewById(rootView, id);
            if (llAUTONERS == null) {
                break missingId;
            }

            id = R.id.ll_AUTONERS_tips;
            LinearLayout llAUTONERSTips = ViewBindings.findChildViewById(rootView, id);
            if (llAUTONERSTips == null) {
                break missingId;
            }

            id = R.id.ll_analysis_basis;
            LinearLayout llAnalysisBasis = ViewBindings.findChildViewById(rootView, id);
            if (llAnalysisBasis == null) {
                break missingId;
            }

            id = R.id.ll_ecgCurve;
            LinearLayout llEcgCurve = ViewBindings.findChildViewById(rootView, id);
            if (llEcgCurve == null) {
                break missingId;
            }

            id = R.id.ll_poincare;
            LinearLayout llPoincare = ViewBindings.findChildViewById(rootView, id);
            if (llPoincare == null) {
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

            id = R.id.tv_AUTONERS;
            TextView tvAUTONERS = ViewBindings.findChildViewById(rootView, id);
            if (tvAUTONERS == null) {
                break missingId;
            }

            id = R.id.tv_AUTONERS_range;
            TextView tvAUTONERSRange = ViewBindings.findChildViewById(rootView, id);
            if (tvAUTONERSRange == null) {
                break missingId;
            }

            id = R.id.tv_AUTONERS_result;
            TextView tvAUTONERSResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAUTONERSResult == null) {
                break missingId;
            }

            id = R.id.tv_AUTONERS_tips;
            TextView tvAUTONERSTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAUTONERSTips == null) {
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

            id = R.id.tv_ecgCurve;
            TextView tvEcgCurve = ViewBindings.findChildViewById(rootView, id);
            if (tvEcgCurve == null) {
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

            id = R.id.tv_poincare;
            TextView tvPoincare = ViewBindings.findChildViewById(rootView, id);
            if (tvPoincare == null) {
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

            // Reached only when all 28 lookups returned non-null; the rootView cast is the last
            // step that can fail.
            return new LayoutHealthAnalysisVisceraBinding((NestedScrollView) rootView, cardPoints,
                    ivAUTONERSTips, ivEcgCurve, ivPoincare, ivPointsDoubt, binding_layoutProgress,
                    llAUTONERS, llAUTONERSTips, llAnalysisBasis, llEcgCurve, llPoincare, llPoints,
                    llPointsBg, relPoints, tvAUTONERS, tvAUTONERSRange, tvAUTONERSResult,
                    tvAUTONERSTips, tvCommonSymptoms, tvConditioningAdvice, tvEcgCurve, tvEvaluate,
                    tvEvaluationResult, tvExclusiveProgram, tvName, tvPoincare, tvPoints,
                    tvProneToDisease);
        }
        // id still holds the first failing id, and getResourceName renders it in
        // package:type/entry form, so a missing tv_name yields a message ending in :id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so a caller that wants to catch a layout
        // mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
