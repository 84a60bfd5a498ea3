/*
 * Holds final references to the 23 child views of the card laid out by
 * R.layout.layout_chronic_disease_insomnia_risk, so callers reach each widget through a field
 * instead of calling findViewById. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves every child by ID and hands them all to the private constructor, and it can
 * also be called on a tree inflated elsewhere. An instance exists only when every view was found
 * and the root is a CardView.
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

public final class LayoutChronicDiseaseInsomniaRiskBinding implements ViewBinding {
  /**
   * This is the same card getRoot returns. bind casts the passed view to CardView, so a root of
   * any other type fails with ClassCastException before construction.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  /**
   * ivXSBTips, llXSBTips and the three tvXSB TextViews form one of three parallel groups. The XST
   * and XVLA fields repeat the same shape: one ImageView, one LinearLayout and three TextViews.
   */
  @NonNull
  public final ImageView ivXSBTips;

  @NonNull
  public final ImageView ivXSTTips;

  @NonNull
  public final ImageView ivXVLATips;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llXSBTips;

  @NonNull
  public final LinearLayout llXSTTips;

  @NonNull
  public final LinearLayout llXVLATips;

  @NonNull
  public final PieChart pieChart;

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

  @NonNull
  public final TextView tvXSBRange;

  @NonNull
  public final TextView tvXSBResult;

  @NonNull
  public final TextView tvXSBTips;

  @NonNull
  public final TextView tvXSTRange;

  @NonNull
  public final TextView tvXSTResult;

  @NonNull
  public final TextView tvXSTTips;

  @NonNull
  public final TextView tvXVLARange;

  @NonNull
  public final TextView tvXVLAResult;

  @NonNull
  public final TextView tvXVLATips;

  /**
   * Only stores the references and checks nothing. The non-null promise of every field rests on
   * bind having rejected each null lookup first.
   */
  private LayoutChronicDiseaseInsomniaRiskBinding(@NonNull CardView rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivXSBTips, @NonNull ImageView ivXSTTips,
      @NonNull ImageView ivXVLATips, @NonNull LineChart lineChart,
      @NonNull LinearLayout llXSBTips, @NonNull LinearLayout llXSTTips,
      @NonNull LinearLayout llXVLATips, @NonNull PieChart pieChart, @NonNull TextView tvName,
      @NonNull TextView tvTitleEvaluate, @NonNull TextView tvTitleIndicatorSummary,
      @NonNull TextView tvTitleResultSummary, @NonNull TextView tvTitleTrend,
      @NonNull TextView tvXSBRange, @NonNull TextView tvXSBResult, @NonNull TextView tvXSBTips,
      @NonNull TextView tvXSTRange, @NonNull TextView tvXSTResult, @NonNull TextView tvXSTTips,
      @NonNull TextView tvXVLARange, @NonNull TextView tvXVLAResult, @NonNull TextView tvXVLATips) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivXSBTips = ivXSBTips;
    this.ivXSTTips = ivXSTTips;
    this.ivXVLATips = ivXVLATips;
    this.lineChart = lineChart;
    this.llXSBTips = llXSBTips;
    this.llXSTTips = llXSTTips;
    this.llXVLATips = llXVLATips;
    this.pieChart = pieChart;
    this.tvName = tvName;
    this.tvTitleEvaluate = tvTitleEvaluate;
    this.tvTitleIndicatorSummary = tvTitleIndicatorSummary;
    this.tvTitleResultSummary = tvTitleResultSummary;
    this.tvTitleTrend = tvTitleTrend;
    this.tvXSBRange = tvXSBRange;
    this.tvXSBResult = tvXSBResult;
    this.tvXSBTips = tvXSBTips;
    this.tvXSTRange = tvXSTRange;
    this.tvXSTResult = tvXSTResult;
    this.tvXSTTips = tvXSTTips;
    this.tvXVLARange = tvXVLARange;
    this.tvXVLAResult = tvXVLAResult;
    this.tvXVLATips = tvXVLATips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the card stays detached until the caller adds getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static LayoutChronicDiseaseInsomniaRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand. That way bind receives the
   * card itself, while a non-null parent still lets the inflater build LayoutParams from the
   * root's layout attributes.
   */
  @NonNull
  public static LayoutChronicDiseaseInsomniaRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chronic_disease_insomnia_risk, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws only after the card is already
    // inside parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which returns null when no view with that ID
   * is found. A found view of a different class fails at the assignment with ClassCastException
   * instead of reaching the null check.
   */
  @NonNull
  public static LayoutChronicDiseaseInsomniaRiskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the error path. id is written before each lookup, so after a break it still holds
    // the ID that was not found. For example, if tv_XSB_range is absent, the 14 checks before it
    // pass, id equals R.id.tv_XSB_range at the break, and the exception names that resource.
    missingId: {
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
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

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_XSB_tips;
      LinearLayout llXSBTips = ViewBindings.findChildViewById(rootView, id);
      if (llXSBTips == null) {
        break missingId;
      }

      id = R.id.ll_XST_tips;
      LinearLayout llXSTTips = ViewBindings.findChildViewById(rootView, id);
      if (llXSTTips == null) {
        break missingId;
      }

      id = R.id.ll_XVLA_tips;
      LinearLayout llXVLATips = ViewBindings.findChildViewById(rootView, id);
      if (llXVLATips == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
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

      // Reached only after all 23 lookups succeed. The CardView cast is outside the missing-ID
      // path, so it raises ClassCastException, not the NullPointerException below.
      return new LayoutChronicDiseaseInsomniaRiskBinding((CardView) rootView, arcSeekBar,
          ivXSBTips, ivXSTTips, ivXVLATips, lineChart, llXSBTips, llXSTTips, llXVLATips, pieChart,
          tvName, tvTitleEvaluate, tvTitleIndicatorSummary, tvTitleResultSummary, tvTitleTrend,
          tvXSBRange, tvXSBResult, tvXSBTips, tvXSTRange, tvXSTResult, tvXSTTips, tvXVLARange,
          tvXVLAResult, tvXVLATips);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // points to the exact layout entry. Views found before the failure are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
