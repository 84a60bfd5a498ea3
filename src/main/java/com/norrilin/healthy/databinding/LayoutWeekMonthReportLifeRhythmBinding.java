/*
 * Gives typed access to the children of the layout_week_month_report_life_rhythm layout, which is
 * rooted in a CardView. The two inflate methods create that layout and pass its root to bind,
 * which also serves views inflated by other means. bind finds twelve children by id and calls the
 * private constructor only after every lookup has succeeded, so each public field of a returned
 * instance is non-null. Otherwise it throws a NullPointerException naming the first id that was
 * not found.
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

public final class LayoutWeekMonthReportLifeRhythmBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Public and final: it is assigned once from a lookup that bind has checked, so it needs no null
   * check before use.
   */
  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageView ivXASRDTips;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llXASRDTips;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvTitleEvaluate;

  @NonNull
  public final TextView tvTitleIndicatorSummary;

  @NonNull
  public final TextView tvTitleResultSummary;

  @NonNull
  public final TextView tvTitleTrend;

  @NonNull
  public final TextView tvXASRDRange;

  @NonNull
  public final TextView tvXASRDResult;

  @NonNull
  public final TextView tvXASRDTips;

  /**
   * Only bind calls this. Seven parameters are TextViews, so an argument in the wrong position
   * would still compile and put a view in the wrong field.
   */
  private LayoutWeekMonthReportLifeRhythmBinding(@NonNull CardView rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivXASRDTips, @NonNull LineChart lineChart,
      @NonNull LinearLayout llXASRDTips, @NonNull PieChart pieChart,
      @NonNull TextView tvTitleEvaluate, @NonNull TextView tvTitleIndicatorSummary,
      @NonNull TextView tvTitleResultSummary, @NonNull TextView tvTitleTrend,
      @NonNull TextView tvXASRDRange, @NonNull TextView tvXASRDResult,
      @NonNull TextView tvXASRDTips) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivXASRDTips = ivXASRDTips;
    this.lineChart = lineChart;
    this.llXASRDTips = llXASRDTips;
    this.pieChart = pieChart;
    this.tvTitleEvaluate = tvTitleEvaluate;
    this.tvTitleIndicatorSummary = tvTitleIndicatorSummary;
    this.tvTitleResultSummary = tvTitleResultSummary;
    this.tvTitleTrend = tvTitleTrend;
    this.tvXASRDRange = tvXASRDRange;
    this.tvXASRDResult = tvXASRDResult;
    this.tvXASRDTips = tvXASRDTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekMonthReportLifeRhythmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout parameters are not applied against any
    // container, and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekMonthReportLifeRhythmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because attaching there would make
    // inflate return the parent, not the card that bind expects. The parent is still passed so
    // that the card receives fitting layout parameters.
    View root = inflater.inflate(R.layout.layout_week_month_report_life_rhythm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekMonthReportLifeRhythmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      // The order of lookups matters only for which id the error names when more than one child is
      // missing.
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_XASRD_tips;
      ImageView ivXASRDTips = ViewBindings.findChildViewById(rootView, id);
      if (ivXASRDTips == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_XASRD_tips;
      LinearLayout llXASRDTips = ViewBindings.findChildViewById(rootView, id);
      if (llXASRDTips == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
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

      // The CardView cast comes last, so a root of another type fails with ClassCastException only
      // after all twelve children were found.
      return new LayoutWeekMonthReportLifeRhythmBinding((CardView) rootView, arcSeekBar, ivXASRDTips,
          lineChart, llXASRDTips, pieChart, tvTitleEvaluate, tvTitleIndicatorSummary,
          tvTitleResultSummary, tvTitleTrend, tvXASRDRange, tvXASRDResult, tvXASRDTips);
    }
    // getResourceName turns the int id into its full name; for example, a missing tv_XASRD_range
    // yields a message ending in id/tv_XASRD_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
