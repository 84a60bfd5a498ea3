/*
 * Gives typed, null-checked access to the views of the cardiovascular health analysis layout,
 * whose root is a NestedScrollView. Callers either call inflate, which builds the view tree from
 * R.layout.layout_health_analysis_cardiovascular and passes it to bind, or call bind on a tree
 * they already hold. bind looks up every required child id in a fixed order and hands the included
 * progress section to its own binding class. Only when every lookup succeeds does it build an
 * instance through the private constructor. Every field is final and set once, so an instance
 * stays tied to the one view tree it was bound to.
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
 * Implementing ViewBinding lets generic code treat this as any binding and reach the root through
 * getRoot. Instances can only come from the static inflate and bind methods, because the
 * constructor is private.
 */
public final class LayoutHealthAnalysisCardiovascularBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself, not a child of it, and it is kept private so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the view whose id matches its name. For example, cardPoints comes from
   * R.id.card_points and tvXAARRange from R.id.tv_XAAR_range. None is null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final CardView cardPoints;

  @NonNull
  public final ImageView ivCARDSCTips;

  @NonNull
  public final ImageView ivEcgCurve;

  @NonNull
  public final ImageView ivPmCurve;

  @NonNull
  public final ImageView ivPointsDoubt;

  @NonNull
  public final ImageView ivPulseCurve;

  @NonNull
  public final ImageView ivXAARTips;

  @NonNull
  public final ImageView ivXBARTips;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view, so the views of the
   * included progress section are reached through layoutProgress's own fields.
   */
  @NonNull
  public final LayoutHealthAnalysisPointsProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout llAnalysisBasis;

  @NonNull
  public final LinearLayout llCARDSC;

  @NonNull
  public final LinearLayout llCARDSCTips;

  /**
   * The ecgCurve, pmCurve and pulseCurve groups each have the same shape: an ll container, an iv
   * image and a tv text.
   */
  @NonNull
  public final LinearLayout llEcgCurve;

  @NonNull
  public final LinearLayout llPmCurve;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsBg;

  @NonNull
  public final LinearLayout llPulseCurve;

  @NonNull
  public final LinearLayout llXAAR;

  @NonNull
  public final LinearLayout llXAARTips;

  @NonNull
  public final LinearLayout llXBAR;

  @NonNull
  public final LinearLayout llXBARTips;

  @NonNull
  public final RelativeLayout relPoints;

  /**
   * The CARDSC, XAAR and XBAR groups share one shape: a label, range, result and tips text, an ll
   * container, an ll tips container and an iv tips image. A view added to one group in the layout
   * needs its own field, constructor parameter and lookup in bind before code can reach it here.
   */
  @NonNull
  public final TextView tvCARDSC;

  @NonNull
  public final TextView tvCARDSCRange;

  @NonNull
  public final TextView tvCARDSCResult;

  @NonNull
  public final TextView tvCARDSCTips;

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
  public final TextView tvPmCurve;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvProneToDisease;

  @NonNull
  public final TextView tvPulseCurve;

  @NonNull
  public final TextView tvXAAR;

  @NonNull
  public final TextView tvXAARRange;

  @NonNull
  public final TextView tvXAARResult;

  @NonNull
  public final TextView tvXAARTips;

  @NonNull
  public final TextView tvXBAR;

  @NonNull
  public final TextView tvXBARRange;

  @NonNull
  public final TextView tvXBARResult;

  @NonNull
  public final TextView tvXBARTips;

  /**
   * Many parameters share a type, so arguments swapped between two TextViews would still compile
   * but would wire the wrong view. The order here must match the single call in bind.
   */
  private LayoutHealthAnalysisCardiovascularBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardPoints, @NonNull ImageView ivCARDSCTips, @NonNull ImageView ivEcgCurve,
      @NonNull ImageView ivPmCurve, @NonNull ImageView ivPointsDoubt,
      @NonNull ImageView ivPulseCurve, @NonNull ImageView ivXAARTips, @NonNull ImageView ivXBARTips,
      @NonNull LayoutHealthAnalysisPointsProgressBinding layoutProgress,
      @NonNull LinearLayout llAnalysisBasis, @NonNull LinearLayout llCARDSC,
      @NonNull LinearLayout llCARDSCTips, @NonNull LinearLayout llEcgCurve,
      @NonNull LinearLayout llPmCurve, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llPointsBg, @NonNull LinearLayout llPulseCurve,
      @NonNull LinearLayout llXAAR, @NonNull LinearLayout llXAARTips, @NonNull LinearLayout llXBAR,
      @NonNull LinearLayout llXBARTips, @NonNull RelativeLayout relPoints, @NonNull TextView tvCARDSC,
      @NonNull TextView tvCARDSCRange, @NonNull TextView tvCARDSCResult,
      @NonNull TextView tvCARDSCTips, @NonNull TextView tvCommonSymptoms,
      @NonNull TextView tvConditioningAdvice, @NonNull TextView tvEcgCurve,
      @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluationResult,
      @NonNull TextView tvExclusiveProgram, @NonNull TextView tvName, @NonNull TextView tvPmCurve,
      @NonNull TextView tvPoints, @NonNull TextView tvProneToDisease,
      @NonNull TextView tvPulseCurve, @NonNull TextView tvXAAR, @NonNull TextView tvXAARRange,
      @NonNull TextView tvXAARResult, @NonNull TextView tvXAARTips, @NonNull TextView tvXBAR,
      @NonNull TextView tvXBARRange, @NonNull TextView tvXBARResult,
      @NonNull TextView tvXBARTips) {
    // Each argument is stored unchanged in the field of the same name, and no view is looked up or
    // checked again here.
    this.rootView = rootView;
    this.cardPoints = cardPoints;
    this.ivCARDSCTips = ivCARDSCTips;
    this.ivEcgCurve = ivEcgCurve;
    this.ivPmCurve = ivPmCurve;
    this.ivPointsDoubt = ivPointsDoubt;
    this.ivPulseCurve = ivPulseCurve;
    this.ivXAARTips = ivXAARTips;
    this.ivXBARTips = ivXBARTips;
    this.layoutProgress = layoutProgress;
    this.llAnalysisBasis = llAnalysisBasis;
    this.llCARDSC = llCARDSC;
    this.llCARDSCTips = llCARDSCTips;
    this.llEcgCurve = llEcgCurve;
    this.llPmCurve = llPmCurve;
    this.llPoints = llPoints;
    this.llPointsBg = llPointsBg;
    this.llPulseCurve = llPulseCurve;
    this.llXAAR = llXAAR;
    this.llXAARTips = llXAARTips;
    this.llXBAR = llXBAR;
    this.llXBARTips = llXBARTips;
    this.relPoints = relPoints;
    this.tvCARDSC = tvCARDSC;
    this.tvCARDSCRange = tvCARDSCRange;
    this.tvCARDSCResult = tvCARDSCResult;
    this.tvCARDSCTips = tvCARDSCTips;
    this.tvCommonSymptoms = tvCommonSymptoms;
    this.tvConditioningAdvice = tvConditioningAdvice;
    this.tvEcgCurve = tvEcgCurve;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluationResult = tvEvaluationResult;
    this.tvExclusiveProgram = tvExclusiveProgram;
    this.tvName = tvName;
    this.tvPmCurve = tvPmCurve;
    this.tvPoints = tvPoints;
    this.tvProneToDisease = tvProneToDisease;
    this.tvPulseCurve = tvPulseCurve;
    this.tvXAAR = tvXAAR;
    this.tvXAARRange = tvXAARRange;
    this.tvXAARResult = tvXAARResult;
    this.tvXAARTips = tvXAARTips;
    this.tvXBAR = tvXBAR;
    this.tvXBARRange = tvXBARRange;
    this.tvXBARResult = tvXBARResult;
    this.tvXBARTips = tvXBARTips;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so a caller
   * who adds the root to a container later has to supply them.
   */
  @NonNull
  public static LayoutHealthAnalysisCardiovascularBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static LayoutHealthAnalysisCardiovascularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and uses parent only to build the root's
    // LayoutParams. This keeps root equal to the layout's own NestedScrollView, whereas inflating
    // with true would return the parent, which bind could not cast.
    View root = inflater.inflate(R.layout.layout_health_analysis_cardiovascular, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws for a missing id, the
      // inflated tree stays in parent.
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a tree built here meets the same checks as one
    // passed directly to bind.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView containing every required id. A missing id ends in the
   * NullPointerException at the end, and a root of another type fails the cast only after every
   * lookup has succeeded.
   */
  @NonNull
  public static LayoutHealthAnalysisCardiovascularBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, reporting its id.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block, id still holds the
    // one lookup that failed.
    missingId: {
      id = R.id.card_points;
      // findChildViewById searches rootView's descendants rather than rootView itself. The result
      // is cast to the declared type, so a view with this id but another class throws a
      // ClassCastException here instead of breaking out.
      CardView cardPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardPoints == null) {
        break missingId;
      }

      id = R.id.iv_CARDSC_tips;
      ImageView ivCARDSCTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCARDSCTips == null) {
        break missingId;
      }

      id = R.id.iv_ecgCurve;
      ImageView ivEcgCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivEcgCurve == null) {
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

      id = R.id.iv_pulseCurve;
      ImageView ivPulseCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivPulseCurve == null) {
        break missingId;
      }

      id = R.id.iv_XAAR_tips;
      ImageView ivXAARTips = ViewBindings.findChildViewById(rootView, id);
      if (ivXAARTips == null) {
        break missingId;
      }

      id = R.id.iv_XBAR_tips;
      ImageView ivXBARTips = ViewBindings.findChildViewById(rootView, id);
      if (ivXBARTips == null) {
        break missingId;
      }

      // The included layout is found as a plain View, since only its nested binding needs to know
      // its type.
      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested binding is built here, mid-sequence, so any lookups inside it run before the
      // remaining ids of this layout are checked.
      LayoutHealthAnalysisPointsProgressBinding binding_layoutProgress = LayoutHealthAnalysisPointsProgressBinding.bind(layoutProgress);

      id = R.id.ll_analysis_basis;
      LinearLayout llAnalysisBasis = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisBasis == null) {
        break missingId;
      }

      id = R.id.ll_CARDSC;
      LinearLayout llCARDSC = ViewBindings.findChildViewById(rootView, id);
      if (llCARDSC == null) {
        break missingId;
      }

      id = R.id.ll_CARDSC_tips;
      LinearLayout llCARDSCTips = ViewBindings.findChildViewById(rootView, id);
      if (llCARDSCTips == null) {
        break missingId;
      }

      id = R.id.ll_ecgCurve;
      LinearLayout llEcgCurve = ViewBindings.findChildViewById(rootView, id);
      if (llEcgCurve == null) {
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

      id = R.id.ll_pulseCurve;
      LinearLayout llPulseCurve = ViewBindings.findChildViewById(rootView, id);
      if (llPulseCurve == null) {
        break missingId;
      }

      id = R.id.ll_XAAR;
      LinearLayout llXAAR = ViewBindings.findChildViewById(rootView, id);
      if (llXAAR == null) {
        break missingId;
      }

      id = R.id.ll_XAAR_tips;
      LinearLayout llXAARTips = ViewBindings.findChildViewById(rootView, id);
      if (llXAARTips == null) {
        break missingId;
      }

      id = R.id.ll_XBAR;
      LinearLayout llXBAR = ViewBindings.findChildViewById(rootView, id);
      if (llXBAR == null) {
        break missingId;
      }

      id = R.id.ll_XBAR_tips;
      LinearLayout llXBARTips = ViewBindings.findChildViewById(rootView, id);
      if (llXBARTips == null) {
        break missingId;
      }

      // relPoints is the only RelativeLayout looked up, and it is found among the descendants like
      // every other view.
      id = R.id.rel_points;
      RelativeLayout relPoints = ViewBindings.findChildViewById(rootView, id);
      if (relPoints == null) {
        break missingId;
      }

      id = R.id.tv_CARDSC;
      TextView tvCARDSC = ViewBindings.findChildViewById(rootView, id);
      if (tvCARDSC == null) {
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

      // Lookups continue in field order, so when several ids are missing, only the first one
      // reached is reported.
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

      id = R.id.tv_pmCurve;
      TextView tvPmCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvPmCurve == null) {
        break missingId;
      }

      // tv_points is a separate id from ll_points, ll_points_bg and rel_points, and each is
      // checked on its own.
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

      id = R.id.tv_pulseCurve;
      TextView tvPulseCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseCurve == null) {
        break missingId;
      }

      id = R.id.tv_XAAR;
      TextView tvXAAR = ViewBindings.findChildViewById(rootView, id);
      if (tvXAAR == null) {
        break missingId;
      }

      id = R.id.tv_XAAR_range;
      TextView tvXAARRange = ViewBindings.findChildViewById(rootView, id);
      if (tvXAARRange == null) {
        break missingId;
      }

      id = R.id.tv_XAAR_result;
      TextView tvXAARResult = ViewBindings.findChildViewById(rootView, id);
      if (tvXAARResult == null) {
        break missingId;
      }

      id = R.id.tv_XAAR_tips;
      TextView tvXAARTips = ViewBindings.findChildViewById(rootView, id);
      if (tvXAARTips == null) {
        break missingId;
      }

      id = R.id.tv_XBAR;
      TextView tvXBAR = ViewBindings.findChildViewById(rootView, id);
      if (tvXBAR == null) {
        break missingId;
      }

      id = R.id.tv_XBAR_range;
      TextView tvXBARRange = ViewBindings.findChildViewById(rootView, id);
      if (tvXBARRange == null) {
        break missingId;
      }

      id = R.id.tv_XBAR_result;
      TextView tvXBARResult = ViewBindings.findChildViewById(rootView, id);
      if (tvXBARResult == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 46 child views and the nested
      // binding were found.
      id = R.id.tv_XBAR_tips;
      TextView tvXBARTips = ViewBindings.findChildViewById(rootView, id);
      if (tvXBARTips == null) {
        break missingId;
      }

      // The cast happens only here, after every child lookup, and the argument order mirrors the
      // constructor's parameter list one for one.
      return new LayoutHealthAnalysisCardiovascularBinding((NestedScrollView) rootView, cardPoints,
          ivCARDSCTips, ivEcgCurve, ivPmCurve, ivPointsDoubt, ivPulseCurve, ivXAARTips, ivXBARTips,
          binding_layoutProgress, llAnalysisBasis, llCARDSC, llCARDSCTips, llEcgCurve, llPmCurve,
          llPoints, llPointsBg, llPulseCurve, llXAAR, llXAARTips, llXBAR, llXBARTips, relPoints,
          tvCARDSC, tvCARDSCRange, tvCARDSCResult, tvCARDSCTips, tvCommonSymptoms,
          tvConditioningAdvice, tvEcgCurve, tvEvaluate, tvEvaluationResult, tvExclusiveProgram,
          tvName, tvPmCurve, tvPoints, tvProneToDisease, tvPulseCurve, tvXAAR, tvXAARRange,
          tvXAARResult, tvXAARTips, tvXBAR, tvXBARRange, tvXBARResult, tvXBARTips);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, a missing tv_name is reported as ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying the resource name, so callers
    // see which view was absent instead of getting a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
