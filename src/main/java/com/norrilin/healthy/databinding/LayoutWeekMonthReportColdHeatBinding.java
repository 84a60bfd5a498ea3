/*
 * Gives typed access to the children of the layout_week_month_report_cold_heat layout, whose root
 * must be a CardView. Both inflate methods inflate that layout and hand its root to bind, and
 * callers may also call bind directly with a view inflated elsewhere. bind looks up twelve
 * children by id and builds the instance through the private constructor only when all of them are
 * found, so no field of a returned instance is ever null. Otherwise the first missing child ends
 * bind with a NullPointerException.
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

public final class LayoutWeekMonthReportColdHeatBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind was given, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Set once in the constructor from a lookup that bind has already checked, so callers may use it
   * without a null check.
   */
  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageView ivSMRTips;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llSMRTips;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvSMRRange;

  @NonNull
  public final TextView tvSMRResult;

  @NonNull
  public final TextView tvSMRTips;

  @NonNull
  public final TextView tvTitleEvaluate;

  @NonNull
  public final TextView tvTitleIndicatorSummary;

  @NonNull
  public final TextView tvTitleResultSummary;

  @NonNull
  public final TextView tvTitleTrend;

  /**
   * Private, so every instance comes from bind. Seven parameters share the TextView type, so the
   * argument order in bind must match this list, or views end up in the wrong fields without any
   * error.
   */
  private LayoutWeekMonthReportColdHeatBinding(@NonNull CardView rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivSMRTips, @NonNull LineChart lineChart,
      @NonNull LinearLayout llSMRTips, @NonNull PieChart pieChart, @NonNull TextView tvSMRRange,
      @NonNull TextView tvSMRResult, @NonNull TextView tvSMRTips,
      @NonNull TextView tvTitleEvaluate, @NonNull TextView tvTitleIndicatorSummary,
      @NonNull TextView tvTitleResultSummary, @NonNull TextView tvTitleTrend) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivSMRTips = ivSMRTips;
    this.lineChart = lineChart;
    this.llSMRTips = llSMRTips;
    this.pieChart = pieChart;
    this.tvSMRRange = tvSMRRange;
    this.tvSMRResult = tvSMRResult;
    this.tvSMRTips = tvSMRTips;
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
  public static LayoutWeekMonthReportColdHeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against a container and
    // nothing is attached; the caller adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekMonthReportColdHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout's own root, because with attachment
    // inflate would return the parent instead. The parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.layout_week_month_report_cold_heat, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekMonthReportColdHeatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several are missing.
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_SMR_tips;
      ImageView ivSMRTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSMRTips == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_SMR_tips;
      LinearLayout llSMRTips = ViewBindings.findChildViewById(rootView, id);
      if (llSMRTips == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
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

      return new LayoutWeekMonthReportColdHeatBinding((CardView) rootView, arcSeekBar, ivSMRTips,
          lineChart, llSMRTips, pieChart, tvSMRRange, tvSMRResult, tvSMRTips, tvTitleEvaluate,
          tvTitleIndicatorSummary, tvTitleResultSummary, tvTitleTrend);
    }
    // Only the first missing id is named, by its full resource name; for example, a missing
    // tv_title_trend gives a message ending in id/tv_title_trend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
