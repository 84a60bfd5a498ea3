/*
 * Wraps a health-analysis life layout whose root is a NestedScrollView and exposes its named child
 * views as typed final fields. A caller either inflates the layout through one of the two inflate
 * methods or passes an existing view tree to bind. Both routes end in bind, which looks up each
 * child by resource ID, wraps the included progress view in its own binding, and passes everything
 * to the private constructor. The fields never change after that, so one instance always refers to
 * one view tree.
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

public final class LayoutHealthAnalysisLifeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardPoints;

  @NonNull
  public final ImageView ivPointsDoubt;

  @NonNull
  public final ImageView ivXASRDTips;

  /**
   * Holds a binding object, not a view: the included progress layout's dots are reached through
   * it, for example layoutProgress.ivDotGood, and its root through layoutProgress.getRoot().
   */
  @NonNull
  public final LayoutHealthAnalysisLifeRhythmProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsBg;

  @NonNull
  public final LinearLayout llXASRD;

  @NonNull
  public final LinearLayout llXASRDTips;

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
  public final TextView tvPoints;

  @NonNull
  public final TextView tvProneToDisease;

  @NonNull
  public final TextView tvXASRD;

  @NonNull
  public final TextView tvXASRDRange;

  @NonNull
  public final TextView tvXASRDResult;

  @NonNull
  public final TextView tvXASRDTips;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor itself stores them without further checks.
   */
  private LayoutHealthAnalysisLifeBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardPoints, @NonNull ImageView ivPointsDoubt,
      @NonNull ImageView ivXASRDTips,
      @NonNull LayoutHealthAnalysisLifeRhythmProgressBinding layoutProgress,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llPointsBg,
      @NonNull LinearLayout llXASRD, @NonNull LinearLayout llXASRDTips,
      @NonNull RelativeLayout relPoints, @NonNull TextView tvCommonSymptoms,
      @NonNull TextView tvConditioningAdvice, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluationResult, @NonNull TextView tvExclusiveProgram,
      @NonNull TextView tvName, @NonNull TextView tvPoints, @NonNull TextView tvProneToDisease,
      @NonNull TextView tvXASRD, @NonNull TextView tvXASRDRange, @NonNull TextView tvXASRDResult,
      @NonNull TextView tvXASRDTips) {
    this.rootView = rootView;
    this.cardPoints = cardPoints;
    this.ivPointsDoubt = ivPointsDoubt;
    this.ivXASRDTips = ivXASRDTips;
    this.layoutProgress = layoutProgress;
    this.llPoints = llPoints;
    this.llPointsBg = llPointsBg;
    this.llXASRD = llXASRD;
    this.llXASRDTips = llXASRDTips;
    this.relPoints = relPoints;
    this.tvCommonSymptoms = tvCommonSymptoms;
    this.tvConditioningAdvice = tvConditioningAdvice;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluationResult = tvEvaluationResult;
    this.tvExclusiveProgram = tvExclusiveProgram;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvProneToDisease = tvProneToDisease;
    this.tvXASRD = tvXASRD;
    this.tvXASRDRange = tvXASRDRange;
    this.tvXASRDResult = tvXASRDResult;
    this.tvXASRDTips = tvXASRDTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAnalysisLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived LayoutParams and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAnalysisLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root (the view bind
    // expects) instead of parent; parent only supplies matching LayoutParams. When attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_health_analysis_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a required child is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAnalysisLifeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the single error path below. Because id is assigned just
    // before each lookup, it still holds the ID that failed when the block is left. Lookups run in
    // field order and stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.card_points;
      // findChildViewById searches the views below rootView and returns null when nothing matches;
      // if rootView is not a ViewGroup, every lookup here returns null and the first one fails.
      CardView cardPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardPoints == null) {
        break missingId;
      }

      id = R.id.iv_points_doubt;
      ImageView ivPointsDoubt = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsDoubt == null) {
        break missingId;
      }

      id = R.id.iv_XASRD_tips;
      ImageView ivXASRDTips = ViewBindings.findChildViewById(rootView, id);
      if (ivXASRDTips == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Fetched as a plain View because the nested binding does the typing. Its bind checks its
      // own five dots and throws its own missing-ID exception if one is absent, before any later
      // lookup in this method runs.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutHealthAnalysisLifeRhythmProgressBinding binding_layoutProgress = LayoutHealthAnalysisLifeRhythmProgressBinding.bind(layoutProgress);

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

      id = R.id.ll_XASRD;
      LinearLayout llXASRD = ViewBindings.findChildViewById(rootView, id);
      if (llXASRD == null) {
        break missingId;
      }

      id = R.id.ll_XASRD_tips;
      LinearLayout llXASRDTips = ViewBindings.findChildViewById(rootView, id);
      if (llXASRDTips == null) {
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

      id = R.id.tv_XASRD;
      TextView tvXASRD = ViewBindings.findChildViewById(rootView, id);
      if (tvXASRD == null) {
        break missingId;
      }

      id = R.id.tv_XASRD_range;
      TextView tvXASRDRange = ViewBindings.findChildViewById(rootView, id);
      if (tvXASRDRange == null) {
        break missingId;
      }

      id = R.id.tv_XASRD_result;
      TextView tvXASRDResult = ViewBindings.findChildViewById(rootView, id);
      if (tvXASRDResult == null) {
        break missingId;
      }

      id = R.id.tv_XASRD_tips;
      TextView tvXASRDTips = ViewBindings.findChildViewById(rootView, id);
      if (tvXASRDTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root of another type, even one that
      // contains all of these IDs.
      return new LayoutHealthAnalysisLifeBinding((NestedScrollView) rootView, cardPoints,
          ivPointsDoubt, ivXASRDTips, binding_layoutProgress, llPoints, llPointsBg, llXASRD,
          llXASRDTips, relPoints, tvCommonSymptoms, tvConditioningAdvice, tvEvaluate,
          tvEvaluationResult, tvExclusiveProgram, tvName, tvPoints, tvProneToDisease, tvXASRD,
          tvXASRDRange, tvXASRDResult, tvXASRDTips);
    }
    // Reached only by leaving the block early. getResourceName turns the numeric ID into its full
    // resource name, so if the tv_points lookup failed, the message ends in id/tv_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
