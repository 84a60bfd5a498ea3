/*
 * Wraps a report card layout rooted at a CardView and exposes six of its children: an arc seek
 * bar, a tips image, a line chart, a pie chart, and result and tips text views. Inflation always
 * goes through bind. bind checks the children in declaration order and returns a fully populated
 * binding. If any child is missing, it throws with that child's resource name, so every field is
 * non-null on any instance that exists.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * A view binding for R.layout.layout_week_month_report_vitality XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class LayoutWeekMonthReportVitalityBinding implements ViewBinding {
  /**
   * Root of the bound card, stored as a CardView after bind's cast and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageView ivSVLTips;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvSVLResult;

  @NonNull
  public final TextView tvSVLTips;

  /**
   * Private; bind invokes it only after all six lookups have succeeded.
   */
  private LayoutWeekMonthReportVitalityBinding(@NonNull CardView rootView, @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivSVLTips, @NonNull LineChart lineChart, @NonNull PieChart pieChart, @NonNull TextView tvSVLResult, @NonNull TextView tvSVLTips) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivSVLTips = ivSVLTips;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.tvSVLResult = tvSVLResult;
    this.tvSVLTips = tvSVLTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekMonthReportVitalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have nothing to
    // build LayoutParams from until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekMonthReportVitalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns this layout's root, which bind requires;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_week_month_report_vitality, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, because attaching was requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekMonthReportVitalityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id first, so a break exits with id holding the earliest missing view
    // in the order arcSeekBar, tips image, line chart, pie chart, result text, tips text.
    missingId: {
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_SVL_tips;
      ImageView ivSVLTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSVLTips == null) {
        break missingId;
      }

      // This id and pie_chart are shared with the other report card bindings; searching under
      // rootView keeps the match inside this card.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_SVL_result;
      TextView tvSVLResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSVLResult == null) {
        break missingId;
      }

      id = R.id.tv_SVL_tips;
      TextView tvSVLTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSVLTips == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new LayoutWeekMonthReportVitalityBinding((CardView) rootView, arcSeekBar, ivSVLTips, lineChart, pieChart, tvSVLResult, tvSVLTips);
    }
    // The resource name, in package:type/entry form, is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
