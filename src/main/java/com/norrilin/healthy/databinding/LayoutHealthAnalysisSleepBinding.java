/*
 * Holds typed references to the views of the sleep-analysis layout, whose root is a
 * NestedScrollView, so callers read fields instead of looking views up by id. A caller either
 * inflates the layout through one of the two inflate overloads, which both end in bind, or passes
 * an already inflated root straight to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent, turning that id into a resource name for a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor. The
 * layout_progress child is wrapped in its own LayoutHealthAnalysisPointsProgressBinding, so that
 * nested layout's views are reached through the layoutProgress field.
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
 * Instances come only from bind, because the constructor is private; all fields are final and set
 * once, so a binding keeps pointing at the views found when it was made.
 */
public final class LayoutHealthAnalysisSleepBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so a root of any other
   * type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardPoints;

  @NonNull
  public final ImageView ivPointsDoubt;

  /**
   * The RST, XSB, XST and XVLA sets share one shape: each has a row, a tips row, a tips icon, and
   * label, range, result and tips texts. bind fetches each member of a set the same way as every
   * other view.
   */
  @NonNull
  public final ImageView ivRSTTips;

  @NonNull
  public final ImageView ivXSBTips;

  @NonNull
  public final ImageView ivXSTTips;

  @NonNull
  public final ImageView ivXVLATips;

  /**
   * A nested binding rather than a plain View; bind builds it from the child whose id is
   * layout_progress.
   */
  @NonNull
  public final LayoutHealthAnalysisPointsProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsBg;

  @NonNull
  public final LinearLayout llRST;

  @NonNull
  public final LinearLayout llRSTTips;

  @NonNull
  public final LinearLayout llXSB;

  @NonNull
  public final LinearLayout llXSBTips;

  @NonNull
  public final LinearLayout llXST;

  @NonNull
  public final LinearLayout llXSTTips;

  @NonNull
  public final LinearLayout llXVLA;

  @NonNull
  public final LinearLayout llXVLATips;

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
  public final TextView tvRST;

  @NonNull
  public final TextView tvRSTRange;

  @NonNull
  public final TextView tvRSTResult;

  @NonNull
  public final TextView tvRSTTips;

  @NonNull
  public final TextView tvXSB;

  @NonNull
  public final TextView tvXSBRange;

  @NonNull
  public final TextView tvXSBResult;

  @NonNull
  public final TextView tvXSBTips;

  @NonNull
  public final TextView tvXST;

  @NonNull
  public final TextView tvXSTRange;

  @NonNull
  public final TextView tvXSTResult;

  @NonNull
  public final TextView tvXSTTips;

  @NonNull
  public final TextView tvXVLA;

  @NonNull
  public final TextView tvXVLARange;

  @NonNull
  public final TextView tvXVLAResult;

  @NonNull
  public final TextView tvXVLATips;

  private LayoutHealthAnalysisSleepBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardPoints, @NonNull ImageView ivPointsDoubt, @NonNull ImageView ivRSTTips,
      @NonNull ImageView ivXSBTips, @NonNull ImageView ivXSTTips, @NonNull ImageView ivXVLATips,
      @NonNull LayoutHealthAnalysisPointsProgressBinding layoutProgress,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llPointsBg, @NonNull LinearLayout llRST,
      @NonNull LinearLayout llRSTTips, @NonNull LinearLayout llXSB,
      @NonNull LinearLayout llXSBTips, @NonNull LinearLayout llXST,
      @NonNull LinearLayout llXSTTips, @NonNull LinearLayout llXVLA,
      @NonNull LinearLayout llXVLATips, @NonNull RelativeLayout relPoints,
      @NonNull TextView tvCommonSymptoms, @NonNull TextView tvConditioningAdvice,
      @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluationResult,
      @NonNull TextView tvExclusiveProgram, @NonNull TextView tvName, @NonNull TextView tvPoints,
      @NonNull TextView tvProneToDisease, @NonNull TextView tvRST, @NonNull TextView tvRSTRange,
      @NonNull TextView tvRSTResult, @NonNull TextView tvRSTTips, @NonNull TextView tvXSB,
      @NonNull TextView tvXSBRange, @NonNull TextView tvXSBResult, @NonNull TextView tvXSBTips,
      @NonNull TextView tvXST, @NonNull TextView tvXSTRange, @NonNull TextView tvXSTResult,
      @NonNull TextView tvXSTTips, @NonNull TextView tvXVLA, @NonNull TextView tvXVLARange,
      @NonNull TextView tvXVLAResult, @NonNull TextView tvXVLATips) {
    this.rootView = rootView;
    this.cardPoints = cardPoints;
    this.ivPointsDoubt = ivPointsDoubt;
    this.ivRSTTips = ivRSTTips;
    this.ivXSBTips = ivXSBTips;
    this.ivXSTTips = ivXSTTips;
    this.ivXVLATips = ivXVLATips;
    this.layoutProgress = layoutProgress;
    this.llPoints = llPoints;
    this.llPointsBg = llPointsBg;
    this.llRST = llRST;
    this.llRSTTips = llRSTTips;
    this.llXSB = llXSB;
    this.llXSBTips = llXSBTips;
    this.llXST = llXST;
    this.llXSTTips = llXSTTips;
    this.llXVLA = llXVLA;
    this.llXVLATips = llXVLATips;
    this.relPoints = relPoints;
    this.tvCommonSymptoms = tvCommonSymptoms;
    this.tvConditioningAdvice = tvConditioningAdvice;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluationResult = tvEvaluationResult;
    this.tvExclusiveProgram = tvExclusiveProgram;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvProneToDisease = tvProneToDisease;
    this.tvRST = tvRST;
    this.tvRSTRange = tvRSTRange;
    this.tvRSTResult = tvRSTResult;
    this.tvRSTTips = tvRSTTips;
    this.tvXSB = tvXSB;
    this.tvXSBRange = tvXSBRange;
    this.tvXSBResult = tvXSBResult;
    this.tvXSBTips = tvXSBTips;
    this.tvXST = tvXST;
    this.tvXSTRange = tvXSTRange;
    this.tvXSTResult = tvXSTResult;
    this.tvXSTTips = tvXSTTips;
    this.tvXVLA = tvXVLA;
    this.tvXVLARange = tvXVLARange;
    this.tvXVLAResult = tvXVLAResult;
    this.tvXVLATips = tvXVLATips;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast to use
   * scroll-specific methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAnalysisSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the layout params declared on the XML root are not
    // resolved against any container. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAnalysisSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is used only to build layout
    // params for the root. The root is then added by hand, so the view passed to bind is always
    // the inflated root and never the parent.
    View root = inflater.inflate(R.layout.layout_health_analysis_sleep, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere, not only by inflate. It searches beneath rootView for each
   * id in the order the fields are declared, and the first id with no match ends the search.
   */
  @NonNull
  public static LayoutHealthAnalysisSleepBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared throw below
    // while id still holds the failing id. A normal run through the block always returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup, not after, so that when a lookup returns null the
      // variable already names the view that was missing.
      id = R.id.card_points;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, so a view nested several levels deep is still found.
      CardView cardPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardPoints == null) {
        break missingId;
      }

      id = R.id.iv_points_doubt;
      ImageView ivPointsDoubt = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsDoubt == null) {
        break missingId;
      }

      id = R.id.iv_RST_tips;
      ImageView ivRSTTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRSTTips == null) {
        break missingId;
      }

      id = R.id.iv_XSB_tips;
      ImageView ivXSBTips = ViewBindings.findChildViewById(rootView, id);
      if (ivXSBTips == null) {
        break missingId;
      }

      id = R.id.iv_XST_tips;
      ImageView ivXSTTips = ViewBindings.findChildViewById(rootView, id);
      if (ivXSTTips == null) {
        break missingId;
      }

      id = R.id.iv_XVLA_tips;
      ImageView ivXVLATips = ViewBindings.findChildViewById(rootView, id);
      if (ivXVLATips == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Kept as a plain View because only the nested binding's bind below needs to know its
      // concrete type.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // An exception thrown by this nested bind is not caught here and propagates out of this
      // method as it is, bypassing the missingId handling.
      LayoutHealthAnalysisPointsProgressBinding binding_layoutProgress = LayoutHealthAnalysisPointsProgressBinding.bind(layoutProgress);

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

      id = R.id.ll_RST;
      LinearLayout llRST = ViewBindings.findChildViewById(rootView, id);
      if (llRST == null) {
        break missingId;
      }

      id = R.id.ll_RST_tips;
      LinearLayout llRSTTips = ViewBindings.findChildViewById(rootView, id);
      if (llRSTTips == null) {
        break missingId;
      }

      id = R.id.ll_XSB;
      LinearLayout llXSB = ViewBindings.findChildViewById(rootView, id);
      if (llXSB == null) {
        break missingId;
      }

      id = R.id.ll_XSB_tips;
      LinearLayout llXSBTips = ViewBindings.findChildViewById(rootView, id);
      if (llXSBTips == null) {
        break missingId;
      }

      id = R.id.ll_XST;
      LinearLayout llXST = ViewBindings.findChildViewById(rootView, id);
      if (llXST == null) {
        break missingId;
      }

      id = R.id.ll_XST_tips;
      LinearLayout llXSTTips = ViewBindings.findChildViewById(rootView, id);
      if (llXSTTips == null) {
        break missingId;
      }

      id = R.id.ll_XVLA;
      LinearLayout llXVLA = ViewBindings.findChildViewById(rootView, id);
      if (llXVLA == null) {
        break missingId;
      }

      id = R.id.ll_XVLA_tips;
      LinearLayout llXVLATips = ViewBindings.findChildViewById(rootView, id);
      if (llXVLATips == null) {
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

      id = R.id.tv_RST;
      TextView tvRST = ViewBindings.findChildViewById(rootView, id);
      if (tvRST == null) {
        break missingId;
      }

      id = R.id.tv_RST_range;
      TextView tvRSTRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRSTRange == null) {
        break missingId;
      }

      id = R.id.tv_RST_result;
      TextView tvRSTResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRSTResult == null) {
        break missingId;
      }

      id = R.id.tv_RST_tips;
      TextView tvRSTTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRSTTips == null) {
        break missingId;
      }

      id = R.id.tv_XSB;
      TextView tvXSB = ViewBindings.findChildViewById(rootView, id);
      if (tvXSB == null) {
        break missingId;
      }

      id = R.id.tv_XSB_range;
      TextView tvXSBRange = ViewBindings.findChildViewById(rootView, id);
      if (tvXSBRange == null) {
        break missingId;
      }

      id = R.id.tv_XSB_result;
      TextView tvXSBResult = ViewBindings.findChildViewById(rootView, id);
      if (tvXSBResult == null) {
        break missingId;
      }

      id = R.id.tv_XSB_tips;
      TextView tvXSBTips = ViewBindings.findChildViewById(rootView, id);
      if (tvXSBTips == null) {
        break missingId;
      }

      id = R.id.tv_XST;
      TextView tvXST = ViewBindings.findChildViewById(rootView, id);
      if (tvXST == null) {
        break missingId;
      }

      id = R.id.tv_XST_range;
      TextView tvXSTRange = ViewBindings.findChildViewById(rootView, id);
      if (tvXSTRange == null) {
        break missingId;
      }

      id = R.id.tv_XST_result;
      TextView tvXSTResult = ViewBindings.findChildViewById(rootView, id);
      if (tvXSTResult == null) {
        break missingId;
      }

      id = R.id.tv_XST_tips;
      TextView tvXSTTips = ViewBindings.findChildViewById(rootView, id);
      if (tvXSTTips == null) {
        break missingId;
      }

      id = R.id.tv_XVLA;
      TextView tvXVLA = ViewBindings.findChildViewById(rootView, id);
      if (tvXVLA == null) {
        break missingId;
      }

      id = R.id.tv_XVLA_range;
      TextView tvXVLARange = ViewBindings.findChildViewById(rootView, id);
      if (tvXVLARange == null) {
        break missingId;
      }

      id = R.id.tv_XVLA_result;
      TextView tvXVLAResult = ViewBindings.findChildViewById(rootView, id);
      if (tvXVLAResult == null) {
        break missingId;
      }

      id = R.id.tv_XVLA_tips;
      TextView tvXVLATips = ViewBindings.findChildViewById(rootView, id);
      if (tvXVLATips == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout's root is a
      // NestedScrollView and throws ClassCastException otherwise; that failure is not turned into
      // the missing-view message.
      return new LayoutHealthAnalysisSleepBinding((NestedScrollView) rootView, cardPoints,
          ivPointsDoubt, ivRSTTips, ivXSBTips, ivXSTTips, ivXVLATips, binding_layoutProgress,
          llPoints, llPointsBg, llRST, llRSTTips, llXSB, llXSBTips, llXST, llXSTTips, llXVLA,
          llXVLATips, relPoints, tvCommonSymptoms, tvConditioningAdvice, tvEvaluate,
          tvEvaluationResult, tvExclusiveProgram, tvName, tvPoints, tvProneToDisease, tvRST,
          tvRSTRange, tvRSTResult, tvRSTTips, tvXSB, tvXSBRange, tvXSBResult, tvXSBTips, tvXST,
          tvXSTRange, tvXSTResult, tvXSTTips, tvXVLA, tvXVLARange, tvXVLAResult, tvXVLATips);
    }
    // getResourceName gives the package-qualified name of the failing id instead of the raw
    // integer. For example, a missing tv_XVLA_tips yields a message ending in ":id/tv_XVLA_tips".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; every failed lookup surfaces as this NullPointerException, so a
    // caller that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
