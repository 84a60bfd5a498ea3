/*
 * Inflates or wraps the layout_health_analysis_cold_heat layout and keeps a typed, final reference
 * to 24 of its views plus a nested binding for its included progress row. Both inflate overloads
 * end in bind, which is the only place where views are looked up. The private constructor only
 * stores what bind found. bind checks views one by one in a fixed order and stops at the first one
 * missing, turning its id into a readable resource name for the exception. The built object
 * exposes the views as public fields and the scroll container through getRoot.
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
 * Instances are created only by bind after every lookup has succeeded, so no public field is ever
 * null and, being final, none can be reassigned.
 */
public final class LayoutHealthAnalysisColdHeatBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; it stays private and is reachable only
   * through getRoot.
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
  public final ImageView ivSMRTips;

  /**
   * A binding of its own rather than a view, built by
   * LayoutHealthAnalysisColdHeatProgressBinding.bind on the view found under R.id.layout_progress,
   * so its dots are reached as layoutProgress.ivDot1 and so on.
   */
  @NonNull
  public final LayoutHealthAnalysisColdHeatProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout llAnalysisBasis;

  @NonNull
  public final LinearLayout llEcgCurve;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsBg;

  @NonNull
  public final LinearLayout llSMR;

  @NonNull
  public final LinearLayout llSMRTips;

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
  public final TextView tvSMR;

  @NonNull
  public final TextView tvSMRRange;

  @NonNull
  public final TextView tvSMRResult;

  @NonNull
  public final TextView tvSMRTips;

  /**
   * Only stores references, since all checking happens in bind first; the argument order must
   * match the call at the end of bind exactly, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private LayoutHealthAnalysisColdHeatBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardPoints, @NonNull ImageView ivEcgCurve,
      @NonNull ImageView ivPointsDoubt, @NonNull ImageView ivSMRTips,
      @NonNull LayoutHealthAnalysisColdHeatProgressBinding layoutProgress,
      @NonNull LinearLayout llAnalysisBasis, @NonNull LinearLayout llEcgCurve,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llPointsBg, @NonNull LinearLayout llSMR,
      @NonNull LinearLayout llSMRTips, @NonNull RelativeLayout relPoints,
      @NonNull TextView tvCommonSymptoms, @NonNull TextView tvConditioningAdvice,
      @NonNull TextView tvEcgCurve, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluationResult, @NonNull TextView tvExclusiveProgram,
      @NonNull TextView tvName, @NonNull TextView tvPoints, @NonNull TextView tvProneToDisease,
      @NonNull TextView tvSMR, @NonNull TextView tvSMRRange, @NonNull TextView tvSMRResult,
      @NonNull TextView tvSMRTips) {
    this.rootView = rootView;
    this.cardPoints = cardPoints;
    this.ivEcgCurve = ivEcgCurve;
    this.ivPointsDoubt = ivPointsDoubt;
    this.ivSMRTips = ivSMRTips;
    this.layoutProgress = layoutProgress;
    this.llAnalysisBasis = llAnalysisBasis;
    this.llEcgCurve = llEcgCurve;
    this.llPoints = llPoints;
    this.llPointsBg = llPointsBg;
    this.llSMR = llSMR;
    this.llSMRTips = llSMRTips;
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
    this.tvSMR = tvSMR;
    this.tvSMRRange = tvSMRRange;
    this.tvSMRResult = tvSMRResult;
    this.tvSMRTips = tvSMRTips;
  }

  /**
   * Returns the same view that was passed to bind, whether or not it has been attached to a
   * parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element have nothing to resolve
   * against and the caller must attach the returned root itself.
   */
  @NonNull
  public static LayoutHealthAnalysisColdHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for the root that suit that parent,
   * even when attachToParent is false.
   */
  @NonNull
  public static LayoutHealthAnalysisColdHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that the inflated root, not the parent, is
    // returned and bound; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_health_analysis_cold_heat, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are checked after attaching, so when a required view is missing, the root has already
    // been added to the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as that tree holds every required id below
   * rootView and rootView itself is a NestedScrollView.
   */
  @NonNull
  public static LayoutHealthAnalysisColdHeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path below; reaching the return means all lookups succeeded.
    missingId: {
      // id is set before each lookup so that after a break it still holds the view that was not
      // found, which is why id is declared outside the block.
      id = R.id.card_points;
      CardView cardPoints = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order shown, so when several views are missing only the first in that
      // order is reported.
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

      id = R.id.iv_SMR_tips;
      ImageView ivSMRTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSMRTips == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; its own children are
      // checked by the nested bind next.
      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // If a dot is missing inside the included layout, the nested bind throws its own exception
      // here, before any of the lookups below run.
      LayoutHealthAnalysisColdHeatProgressBinding binding_layoutProgress = LayoutHealthAnalysisColdHeatProgressBinding.bind(layoutProgress);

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

      id = R.id.ll_SMR;
      LinearLayout llSMR = ViewBindings.findChildViewById(rootView, id);
      if (llSMR == null) {
        break missingId;
      }

      id = R.id.ll_SMR_tips;
      LinearLayout llSMRTips = ViewBindings.findChildViewById(rootView, id);
      if (llSMRTips == null) {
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

      id = R.id.tv_SMR;
      TextView tvSMR = ViewBindings.findChildViewById(rootView, id);
      if (tvSMR == null) {
        break missingId;
      }

      id = R.id.tv_SMR_range;
      TextView tvSMRRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSMRRange == null) {
        break missingId;
      }

      id = R.id.tv_SMR_result;
      TextView tvSMRResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSMRResult == null) {
        break missingId;
      }

      id = R.id.tv_SMR_tips;
      TextView tvSMRTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSMRTips == null) {
        break missingId;
      }

      // The cast gives getRoot its NestedScrollView type; a tree whose root is another view type
      // passes every child lookup and then fails here with a ClassCastException.
      return new LayoutHealthAnalysisColdHeatBinding((NestedScrollView) rootView, cardPoints,
          ivEcgCurve, ivPointsDoubt, ivSMRTips, binding_layoutProgress, llAnalysisBasis, llEcgCurve,
          llPoints, llPointsBg, llSMR, llSMRTips, relPoints, tvCommonSymptoms, tvConditioningAdvice,
          tvEcgCurve, tvEvaluate, tvEvaluationResult, tvExclusiveProgram, tvName, tvPoints,
          tvProneToDisease, tvSMR, tvSMRRange, tvSMRResult, tvSMRTips);
    }
    // The name has the form package:type/entry, e.g. com.norrilin.healthy:id/tv_name, which
    // identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so only the message, not the
    // exception type, tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
