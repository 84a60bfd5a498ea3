/*
 * Gives typed access to the children of the layout_week_month_report_sleep_quality layout, whose
 * root is a CardView. Besides a LineChart, a PieChart, an ArcSeekBar and four title TextViews, the
 * layout repeats one group for each of the prefixes XSB, XST and XVLA: an ImageView, a
 * LinearLayout, and range, result and tips TextViews. Both inflate methods pass the inflated root
 * to bind, which callers may also use on their own views. bind requires all twenty-two children
 * and builds the instance only when each one was found; otherwise it throws a NullPointerException
 * for the first missing id.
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

public final class LayoutWeekMonthReportSleepQualityBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as the CardView that bind received.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is final and set once from a lookup that bind has checked for null, so
   * callers can use it directly.
   */
  @NonNull
  public final ArcSeekBar arcSeekBar;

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
   * Private, so instances come only from bind. With thirteen TextView, three ImageView and three
   * LinearLayout parameters, arguments swapped within a type still compile and land in the wrong
   * fields, so the call in bind must keep this exact order.
   */
  private LayoutWeekMonthReportSleepQualityBinding(@NonNull CardView rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivXSBTips, @NonNull ImageView ivXSTTips,
      @NonNull ImageView ivXVLATips, @NonNull LineChart lineChart, @NonNull LinearLayout llXSBTips,
      @NonNull LinearLayout llXSTTips, @NonNull LinearLayout llXVLATips, @NonNull PieChart pieChart,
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

  /**
   * Narrows the ViewBinding root accessor to CardView, so callers reach card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekMonthReportSleepQualityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout parameters unresolved and the card unattached;
    // the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekMonthReportSleepQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the card itself, because attaching here would
    // make inflate return the parent. The parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_week_month_report_sleep_quality, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere, as long as it is a CardView holding all twenty-two ids.
   */
  @NonNull
  public static LayoutWeekMonthReportSleepQualityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view; the order only decides
      // which id is reported when several are absent.
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      // The three tips ImageViews are checked before the LineChart, so a layout missing both
      // iv_XVLA_tips and line_chart reports iv_XVLA_tips.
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

      // From here the nine group TextViews are checked group by group: range, result and tips for
      // XSB, then XST, then XVLA.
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

      // The CardView cast runs only after all twenty-two lookups have succeeded, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new LayoutWeekMonthReportSleepQualityBinding((CardView) rootView, arcSeekBar,
          ivXSBTips, ivXSTTips, ivXVLATips, lineChart, llXSBTips, llXSTTips, llXVLATips, pieChart,
          tvTitleEvaluate, tvTitleIndicatorSummary, tvTitleResultSummary, tvTitleTrend, tvXSBRange,
          tvXSBResult, tvXSBTips, tvXSTRange, tvXSTResult, tvXSTTips, tvXVLARange, tvXVLAResult,
          tvXVLATips);
    }
    // The int id becomes its full resource name; for example, a missing tv_XST_result gives a
    // message ending in id/tv_XST_result. bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
