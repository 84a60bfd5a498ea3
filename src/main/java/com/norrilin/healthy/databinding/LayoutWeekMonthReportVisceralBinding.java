/*
 * Binds a report card layout whose CardView root contains an arc seek bar, a tips image, line and
 * pie charts, and two text views for a result and tips. The two inflate overloads inflate the
 * layout, optionally add it to a parent, then hand the root to bind. bind resolves the six ids one
 * after another and constructs the binding only when every view was found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id, so callers never see a
 * partly filled binding.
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
 * A view binding for R.layout.layout_week_month_report_visceral XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class LayoutWeekMonthReportVisceralBinding implements ViewBinding {
  /**
   * The CardView that bind was given; getRoot returns this same object, and it is the view to
   * place on screen.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageView ivAUTONERSTips;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvAUTONERSResult;

  @NonNull
  public final TextView tvAUTONERSTips;

  /**
   * Only reachable from bind, which passes it views already checked to be non-null, so each public
   * field can be used without null checks.
   */
  private LayoutWeekMonthReportVisceralBinding(@NonNull CardView rootView, @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivAUTONERSTips, @NonNull LineChart lineChart, @NonNull PieChart pieChart, @NonNull TextView tvAUTONERSResult, @NonNull TextView tvAUTONERSTips) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivAUTONERSTips = ivAUTONERSTips;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.tvAUTONERSResult = tvAUTONERSResult;
    this.tvAUTONERSTips = tvAUTONERSTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekMonthReportVisceralBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekMonthReportVisceralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; the parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_week_month_report_visceral, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekMonthReportVisceralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is set to the id being searched, so breaking out leaves it naming the
    // first missing view, and later views are never examined.
    missingId: {
      id = R.id.arcSeekBar;
      // The arcSeekBar, line_chart and pie_chart ids are also used by the other report card
      // layouts; the lookup is scoped to rootView, so only this card's views match.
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

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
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

      // Casting rootView to CardView fails with ClassCastException if a view from a layout with
      // another root type is passed in.
      return new LayoutWeekMonthReportVisceralBinding((CardView) rootView, arcSeekBar, ivAUTONERSTips, lineChart, pieChart, tvAUTONERSResult, tvAUTONERSTips);
    }
    // Turns the numeric id into its package:type/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
