/*
 * Exposes the 13 child views of the card from
 * R.layout.layout_chronic_disease_psychological_stress_risk as final fields. Control flows as in
 * LayoutChronicDiseaseInsomniaRiskBinding: inflate builds the tree and calls bind, bind resolves
 * each ID in turn, and the private constructor stores the results. It shares the arcSeekBar,
 * line_chart, pie_chart, tv_name and four title IDs with that class. In place of its three groups,
 * it has a single AUTONERS group of one ImageView, one LinearLayout and three TextViews.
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

public final class LayoutChronicDiseasePsychologicalStressRiskBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the passed root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  /**
   * ivAUTONERSTips, llAUTONERSTips and the three tvAUTONERS TextViews are looked up separately, so
   * each must carry its own ID in the layout.
   */
  @NonNull
  public final ImageView ivAUTONERSTips;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llAUTONERSTips;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvAUTONERSRange;

  @NonNull
  public final TextView tvAUTONERSResult;

  @NonNull
  public final TextView tvAUTONERSTips;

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
   * Stores the 14 references as given, without checks. bind is the only caller and has already
   * rejected every null.
   */
  private LayoutChronicDiseasePsychologicalStressRiskBinding(@NonNull CardView rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivAUTONERSTips,
      @NonNull LineChart lineChart, @NonNull LinearLayout llAUTONERSTips,
      @NonNull PieChart pieChart, @NonNull TextView tvAUTONERSRange,
      @NonNull TextView tvAUTONERSResult, @NonNull TextView tvAUTONERSTips,
      @NonNull TextView tvName, @NonNull TextView tvTitleEvaluate,
      @NonNull TextView tvTitleIndicatorSummary, @NonNull TextView tvTitleResultSummary,
      @NonNull TextView tvTitleTrend) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivAUTONERSTips = ivAUTONERSTips;
    this.lineChart = lineChart;
    this.llAUTONERSTips = llAUTONERSTips;
    this.pieChart = pieChart;
    this.tvAUTONERSRange = tvAUTONERSRange;
    this.tvAUTONERSResult = tvAUTONERSResult;
    this.tvAUTONERSTips = tvAUTONERSTips;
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
  public static LayoutChronicDiseasePsychologicalStressRiskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the card is created detached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChronicDiseasePsychologicalStressRiskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true the inflater would return the parent, not the
    // card. Attaching is done by the explicit addView below so that bind still receives the card.
    View root = inflater.inflate(R.layout.layout_chronic_disease_psychological_stress_risk, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChronicDiseasePsychologicalStressRiskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The last id written before a break names the missing view. With 13 lookups, if only
    // tv_title_trend is absent, all 12 earlier checks pass and the message names tv_title_trend.
    missingId: {
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_AUTONERS_tips;
      ImageView ivAUTONERSTips = ViewBindings.findChildViewById(rootView, id);
      if (ivAUTONERSTips == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_AUTONERS_tips;
      LinearLayout llAUTONERSTips = ViewBindings.findChildViewById(rootView, id);
      if (llAUTONERSTips == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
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

      // The cast sits after every null check, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      return new LayoutChronicDiseasePsychologicalStressRiskBinding((CardView) rootView, arcSeekBar,
          ivAUTONERSTips, lineChart, llAUTONERSTips, pieChart, tvAUTONERSRange, tvAUTONERSResult,
          tvAUTONERSTips, tvName, tvTitleEvaluate, tvTitleIndicatorSummary, tvTitleResultSummary,
          tvTitleTrend);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
