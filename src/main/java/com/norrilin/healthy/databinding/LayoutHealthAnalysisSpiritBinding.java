/*
 * Wraps an inflated analysis screen whose root is a NestedScrollView and keeps typed references to
 * its cards, images, rows and text views, so callers reach them by field instead of repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up every
 * required child in a fixed order, stops at the first one absent, and only then calls the private
 * constructor. The included progress layout is wrapped in its own binding during that lookup. All
 * references are final and set once, so a binding reflects one view tree and must be rebuilt for
 * another.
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

public final class LayoutHealthAnalysisSpiritBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is the one bind casts the incoming view to, so a root
   * of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardPoints;

  @NonNull
  public final ImageView ivEcgCurve;

  @NonNull
  public final ImageView ivPointsDoubt;

  @NonNull
  public final ImageView ivSPISCTips;

  /**
   * Holds a binding object for the included progress layout rather than a raw View, so that
   * layout's own children are reached through this field's members.
   */
  @NonNull
  public final LayoutHealthAnalysisPointsProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout llAnalysisBasis;

  @NonNull
  public final LinearLayout llEcgCurve;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsBg;

  @NonNull
  public final LinearLayout llSPISC;

  @NonNull
  public final LinearLayout llSPISCTips;

  @NonNull
  public final RelativeLayout relPoints;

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
  public final TextView tvPoints;

  @NonNull
  public final TextView tvProneToDisease;

  @NonNull
  public final TextView tvSPISC;

  @NonNull
  public final TextView tvSPISCRange;

  @NonNull
  public final TextView tvSPISCResult;

  @NonNull
  public final TextView tvSPISCTips;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument against null
   * before calling it, which is what backs the NonNull annotations on the fields.
   */
  private LayoutHealthAnalysisSpiritBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardPoints, @NonNull ImageView ivEcgCurve, @NonNull ImageView ivPointsDoubt,
      @NonNull ImageView ivSPISCTips,
      @NonNull LayoutHealthAnalysisPointsProgressBinding layoutProgress,
      @NonNull LinearLayout llAnalysisBasis, @NonNull LinearLayout llEcgCurve,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llPointsBg,
      @NonNull LinearLayout llSPISC, @NonNull LinearLayout llSPISCTips,
      @NonNull RelativeLayout relPoints, @NonNull TextView tvCommonSymptoms,
      @NonNull TextView tvConditioningAdvice, @NonNull TextView tvEcgCurve,
      @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluationResult,
      @NonNull TextView tvExclusiveProgram, @NonNull TextView tvName, @NonNull TextView tvPoints,
      @NonNull TextView tvProneToDisease, @NonNull TextView tvSPISC,
      @NonNull TextView tvSPISCRange, @NonNull TextView tvSPISCResult,
      @NonNull TextView tvSPISCTips) {
    this.rootView = rootView;
    this.cardPoints = cardPoints;
    this.ivEcgCurve = ivEcgCurve;
    this.ivPointsDoubt = ivPointsDoubt;
    this.ivSPISCTips = ivSPISCTips;
    this.layoutProgress = layoutProgress;
    this.llAnalysisBasis = llAnalysisBasis;
    this.llEcgCurve = llEcgCurve;
    this.llPoints = llPoints;
    this.llPointsBg = llPointsBg;
    this.llSPISC = llSPISC;
    this.llSPISCTips = llSPISCTips;
    this.relPoints = relPoints;
    this.tvCommonSymptoms = tvCommonSymptoms;
    this.tvConditioningAdvice = tvConditioningAdvice;
    this.tvEcgCurve = tvEcgCurve;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluationResult = tvEvaluationResult;
    this.tvExclusiveProgram = tvExclusiveProgram;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvProneToDisease = tvProneToDisease;
    this.tvSPISC = tvSPISC;
    this.tvSPISCRange = tvSPISCRange;
    this.tvSPISCResult = tvSPISCResult;
    this.tvSPISCTips = tvSPISCTips;
  }

  /**
   * Returns the same view that was given to bind, typed as NestedScrollView so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params built from a parent;
   * use the three-argument overload when the container is known.
   */
  @NonNull
  public static LayoutHealthAnalysisSpiritBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can build layout params for the root, but attach is
   * always false there; the view is added by hand only when attachToParent is true, which then
   * requires a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static LayoutHealthAnalysisSpiritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_analysis_spirit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAnalysisSpiritBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this labeled block to the error path below and skips
    // every later lookup; reaching the return inside the block means all twenty-five lookups
    // succeeded.
    missingId: {
      id = R.id.card_points;
      // The lookup is generic and its result is cast to the declared local type on assignment, so
      // a view with this id but of another class throws ClassCastException here instead of
      // breaking to the error path.
      CardView cardPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardPoints == null) {
        break missingId;
      }

      id = R.id.iv_ecgCurve;
      ImageView ivEcgCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivEcgCurve == null) {
        break missingId;
      }

      id = R.id.iv_points_doubt;
      ImageView ivPointsDoubt = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsDoubt == null) {
        break missingId;
      }

      id = R.id.iv_SPISC_tips;
      ImageView ivSPISCTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSPISCTips == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Kept as a plain View because it is not stored directly; it is handed to the included
      // layout's own bind, and that wrapper is what the field holds.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so this nested binding is built before the remaining
      // lookups are checked; if a later child is missing, the wrapper is simply dropped.
      LayoutHealthAnalysisPointsProgressBinding binding_layoutProgress = LayoutHealthAnalysisPointsProgressBinding.bind(layoutProgress);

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

      id = R.id.ll_SPISC;
      LinearLayout llSPISC = ViewBindings.findChildViewById(rootView, id);
      if (llSPISC == null) {
        break missingId;
      }

      id = R.id.ll_SPISC_tips;
      LinearLayout llSPISCTips = ViewBindings.findChildViewById(rootView, id);
      if (llSPISCTips == null) {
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

      id = R.id.tv_SPISC;
      TextView tvSPISC = ViewBindings.findChildViewById(rootView, id);
      if (tvSPISC == null) {
        break missingId;
      }

      id = R.id.tv_SPISC_range;
      TextView tvSPISCRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSPISCRange == null) {
        break missingId;
      }

      id = R.id.tv_SPISC_result;
      TextView tvSPISCResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSPISCResult == null) {
        break missingId;
      }

      id = R.id.tv_SPISC_tips;
      TextView tvSPISCTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSPISCTips == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since many
      // parameters share a type and a swap would still compile while wiring fields to the wrong
      // views.
      return new LayoutHealthAnalysisSpiritBinding((NestedScrollView) rootView, cardPoints,
          ivEcgCurve, ivPointsDoubt, ivSPISCTips, binding_layoutProgress, llAnalysisBasis,
          llEcgCurve, llPoints, llPointsBg, llSPISC, llSPISCTips, relPoints, tvCommonSymptoms,
          tvConditioningAdvice, tvEcgCurve, tvEvaluate, tvEvaluationResult, tvExclusiveProgram,
          tvName, tvPoints, tvProneToDisease, tvSPISC, tvSPISCRange, tvSPISCResult, tvSPISCTips);
    }
    // id still holds the failed lookup's value because each step assigns id before searching. For
    // example, if card_points is found but iv_ecgCurve is not, the break comes right after id was
    // set to R.id.iv_ecgCurve, so that entry's resource name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between layout and binding as a NullPointerException naming only the
    // first missing view in lookup order, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
