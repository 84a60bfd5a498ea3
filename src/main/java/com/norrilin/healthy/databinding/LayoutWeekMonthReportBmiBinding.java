/*
 * Binds the weekly or monthly BMI report card, a CardView root holding an ArcSeekBar, a LineChart,
 * a PieChart, an ImageView, a LinearLayout and seven TextViews. inflate builds the view tree and
 * passes its root to bind, and bind can also be given a root inflated elsewhere. bind resolves all
 * twelve children once, so the public fields stay fixed for the binding's life, and it throws on
 * the first missing ID rather than returning a partial binding. Unlike the dialog layouts, no
 * public field here refers to the root itself; it is reached only through getRoot.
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

public final class LayoutWeekMonthReportBmiBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns CardView, and bind casts to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageView ivBMITips;

  /**
   * findChildViewById takes its result type from the variable it is assigned to, so a view of
   * another class under line_chart fails with ClassCastException at that assignment in bind.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llBMITips;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvBMIRange;

  @NonNull
  public final TextView tvBMIResult;

  @NonNull
  public final TextView tvBMITips;

  @NonNull
  public final TextView tvTitleEvaluate;

  @NonNull
  public final TextView tvTitleIndicatorSummary;

  @NonNull
  public final TextView tvTitleResultSummary;

  @NonNull
  public final TextView tvTitleTrend;

  private LayoutWeekMonthReportBmiBinding(@NonNull CardView rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivBMITips, @NonNull LineChart lineChart,
      @NonNull LinearLayout llBMITips, @NonNull PieChart pieChart, @NonNull TextView tvBMIRange,
      @NonNull TextView tvBMIResult, @NonNull TextView tvBMITips,
      @NonNull TextView tvTitleEvaluate, @NonNull TextView tvTitleIndicatorSummary,
      @NonNull TextView tvTitleResultSummary, @NonNull TextView tvTitleTrend) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivBMITips = ivBMITips;
    this.lineChart = lineChart;
    this.llBMITips = llBMITips;
    this.pieChart = pieChart;
    this.tvBMIRange = tvBMIRange;
    this.tvBMIResult = tvBMIResult;
    this.tvBMITips = tvBMITips;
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
  public static LayoutWeekMonthReportBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekMonthReportBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent supplies only layout params here,
    // and the addView call below attaches the view and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_week_month_report_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekMonthReportBmiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // The twelve lookups run in field order and stop at the first null, so id names the earliest
    // missing view; for example, if pie_chart and tv_title_trend are both absent, pie_chart is
    // reported because it is the fifth lookup and tv_title_trend is the twelfth.
    missingId: {
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_BMI_tips;
      ImageView ivBMITips = ViewBindings.findChildViewById(rootView, id);
      if (ivBMITips == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_BMI_tips;
      LinearLayout llBMITips = ViewBindings.findChildViewById(rootView, id);
      if (llBMITips == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_BMI_range;
      TextView tvBMIRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBMIRange == null) {
        break missingId;
      }

      id = R.id.tv_BMI_result;
      TextView tvBMIResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBMIResult == null) {
        break missingId;
      }

      id = R.id.tv_BMI_tips;
      TextView tvBMITips = ViewBindings.findChildViewById(rootView, id);
      if (tvBMITips == null) {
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

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView, and that check comes only after every child has been found.
      return new LayoutWeekMonthReportBmiBinding((CardView) rootView, arcSeekBar, ivBMITips,
          lineChart, llBMITips, pieChart, tvBMIRange, tvBMIResult, tvBMITips, tvTitleEvaluate,
          tvTitleIndicatorSummary, tvTitleResultSummary, tvTitleTrend);
    }
    // Only a break reaches this line, so id holds the ID whose lookup failed; getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
