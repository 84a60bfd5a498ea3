/*
 * Wraps the fragment_blood_pressure_data_month layout in typed view references. inflate builds the
 * view tree, and bind finds 32 required child views under its root. The private constructor keeps
 * those views as public final fields with the root. Unlike the day binding, it has no cumulative
 * duration or cumulative times views. Instead, each of average, highest and lowest gets a
 * LinearLayout and three TextViews whose ids end in high, ideal and normal. There are also three
 * tv_str labels, a title and a subtitle. Callers inflate or bind once, fill the fields, and use
 * getRoot() as the view; lookups are not repeated.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.norrilin.healthy.R;

/**
 * Every reference is final and fixed when bind succeeds, so a caller that needs views from a new
 * tree must bind again rather than reuse an instance.
 */
public final class FragmentBloodPressureDataMonthBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final CardView cardAverage;

  @NonNull
  public final CardView cardHighest;

  @NonNull
  public final CardView cardLowest;

  @NonNull
  public final LineChart lineChart;

  /**
   * bind requires these three containers and all nine tv_*_state_* labels below. Dropping any one
   * of them from the layout makes bind throw instead of leaving a field unset.
   */
  @NonNull
  public final LinearLayout llAverageState;

  @NonNull
  public final LinearLayout llHighestState;

  @NonNull
  public final LinearLayout llLowestState;

  @NonNull
  public final RelativeLayout relAverage;

  @NonNull
  public final RelativeLayout relHighest;

  @NonNull
  public final RelativeLayout relLowest;

  @NonNull
  public final TextView tvAlignment;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageStateHigh;

  @NonNull
  public final TextView tvAverageStateIdeal;

  @NonNull
  public final TextView tvAverageStateNormal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvHighestStateHigh;

  @NonNull
  public final TextView tvHighestStateIdeal;

  @NonNull
  public final TextView tvHighestStateNormal;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvLowestStateHigh;

  @NonNull
  public final TextView tvLowestStateIdeal;

  @NonNull
  public final TextView tvLowestStateNormal;

  /**
   * bind requires these three labels just as it requires the value views, and no lookup is
   * optional.
   */
  @NonNull
  public final TextView tvStrAverage;

  @NonNull
  public final TextView tvStrHighest;

  @NonNull
  public final TextView tvStrLowest;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it has already checked each view for null. It takes
   * 33 arguments, the root plus 32 views, in field declaration order. Adding a view means changing
   * the field, the parameter, the assignment and the call in bind together.
   */
  private FragmentBloodPressureDataMonthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardHighest, @NonNull CardView cardLowest, @NonNull LineChart lineChart,
      @NonNull LinearLayout llAverageState, @NonNull LinearLayout llHighestState,
      @NonNull LinearLayout llLowestState, @NonNull RelativeLayout relAverage,
      @NonNull RelativeLayout relHighest, @NonNull RelativeLayout relLowest,
      @NonNull TextView tvAlignment, @NonNull TextView tvAverage,
      @NonNull TextView tvAverageStateHigh, @NonNull TextView tvAverageStateIdeal,
      @NonNull TextView tvAverageStateNormal, @NonNull TextView tvDate,
      @NonNull TextView tvHighest, @NonNull TextView tvHighestStateHigh,
      @NonNull TextView tvHighestStateIdeal, @NonNull TextView tvHighestStateNormal,
      @NonNull TextView tvLowest, @NonNull TextView tvLowestStateHigh,
      @NonNull TextView tvLowestStateIdeal, @NonNull TextView tvLowestStateNormal,
      @NonNull TextView tvStrAverage, @NonNull TextView tvStrHighest,
      @NonNull TextView tvStrLowest, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardAverage = cardAverage;
    this.cardHighest = cardHighest;
    this.cardLowest = cardLowest;
    this.lineChart = lineChart;
    this.llAverageState = llAverageState;
    this.llHighestState = llHighestState;
    this.llLowestState = llLowestState;
    this.relAverage = relAverage;
    this.relHighest = relHighest;
    this.relLowest = relLowest;
    this.tvAlignment = tvAlignment;
    this.tvAverage = tvAverage;
    this.tvAverageStateHigh = tvAverageStateHigh;
    this.tvAverageStateIdeal = tvAverageStateIdeal;
    this.tvAverageStateNormal = tvAverageStateNormal;
    this.tvDate = tvDate;
    this.tvHighest = tvHighest;
    this.tvHighestStateHigh = tvHighestStateHigh;
    this.tvHighestStateIdeal = tvHighestStateIdeal;
    this.tvHighestStateNormal = tvHighestStateNormal;
    this.tvLowest = tvLowest;
    this.tvLowestStateHigh = tvLowestStateHigh;
    this.tvLowestStateIdeal = tvLowestStateIdeal;
    this.tvLowestStateNormal = tvLowestStateNormal;
    this.tvStrAverage = tvStrAverage;
    this.tvStrHighest = tvStrHighest;
    this.tvStrLowest = tvStrLowest;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container; use the three-argument
    // form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false yields layout params suited to parent without attaching. With true,
    // inflate would return parent, and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_data_month, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureDataMonthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup because the value id holds when the block breaks is the
      // one reported; looking up first would name the previous view.
      id = R.id.btn_calendar;
      // findChildViewById searches below rootView and skips the root itself, so an id placed on
      // the root view would count as missing.
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.card_average;
      CardView cardAverage = ViewBindings.findChildViewById(rootView, id);
      if (cardAverage == null) {
        break missingId;
      }

      id = R.id.card_highest;
      CardView cardHighest = ViewBindings.findChildViewById(rootView, id);
      if (cardHighest == null) {
        break missingId;
      }

      id = R.id.card_lowest;
      CardView cardLowest = ViewBindings.findChildViewById(rootView, id);
      if (cardLowest == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The generic result is cast to LineChart on assignment, so a view with this id of an
      // unrelated class throws ClassCastException instead of reaching the null check.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_average_state;
      // The same assignment cast applies here: a LinearLayout or a subclass passes, and any other
      // view type with this id throws ClassCastException.
      LinearLayout llAverageState = ViewBindings.findChildViewById(rootView, id);
      if (llAverageState == null) {
        break missingId;
      }

      id = R.id.ll_highest_state;
      LinearLayout llHighestState = ViewBindings.findChildViewById(rootView, id);
      if (llHighestState == null) {
        break missingId;
      }

      id = R.id.ll_lowest_state;
      LinearLayout llLowestState = ViewBindings.findChildViewById(rootView, id);
      if (llLowestState == null) {
        break missingId;
      }

      id = R.id.rel_average;
      RelativeLayout relAverage = ViewBindings.findChildViewById(rootView, id);
      if (relAverage == null) {
        break missingId;
      }

      id = R.id.rel_highest;
      RelativeLayout relHighest = ViewBindings.findChildViewById(rootView, id);
      if (relHighest == null) {
        break missingId;
      }

      id = R.id.rel_lowest;
      RelativeLayout relLowest = ViewBindings.findChildViewById(rootView, id);
      if (relLowest == null) {
        break missingId;
      }

      id = R.id.tv_alignment;
      TextView tvAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvAlignment == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_average_state_high;
      TextView tvAverageStateHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStateHigh == null) {
        break missingId;
      }

      id = R.id.tv_average_state_ideal;
      TextView tvAverageStateIdeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStateIdeal == null) {
        break missingId;
      }

      id = R.id.tv_average_state_normal;
      TextView tvAverageStateNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStateNormal == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tv_highest_state_high;
      TextView tvHighestStateHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestStateHigh == null) {
        break missingId;
      }

      id = R.id.tv_highest_state_ideal;
      TextView tvHighestStateIdeal = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestStateIdeal == null) {
        break missingId;
      }

      id = R.id.tv_highest_state_normal;
      TextView tvHighestStateNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestStateNormal == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_lowest_state_high;
      TextView tvLowestStateHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestStateHigh == null) {
        break missingId;
      }

      id = R.id.tv_lowest_state_ideal;
      TextView tvLowestStateIdeal = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestStateIdeal == null) {
        break missingId;
      }

      id = R.id.tv_lowest_state_normal;
      TextView tvLowestStateNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestStateNormal == null) {
        break missingId;
      }

      id = R.id.tv_str_average;
      TextView tvStrAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvStrAverage == null) {
        break missingId;
      }

      id = R.id.tv_str_highest;
      TextView tvStrHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvStrHighest == null) {
        break missingId;
      }

      id = R.id.tv_str_lowest;
      TextView tvStrLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvStrLowest == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup failed, and the cast needs the layout root to be a
      // LinearLayout. The argument order must match the constructor: 19 of the views are
      // TextViews, so swapping two of them compiles but binds the wrong label to a field.
      return new FragmentBloodPressureDataMonthBinding((LinearLayout) rootView, btnCalendar,
          btnNext, btnPrevious, cardAverage, cardHighest, cardLowest, lineChart, llAverageState,
          llHighestState, llLowestState, relAverage, relHighest, relLowest, tvAlignment, tvAverage,
          tvAverageStateHigh, tvAverageStateIdeal, tvAverageStateNormal, tvDate, tvHighest,
          tvHighestStateHigh, tvHighestStateIdeal, tvHighestStateNormal, tvLowest, tvLowestStateHigh,
          tvLowestStateIdeal, tvLowestStateNormal, tvStrAverage, tvStrHighest, tvStrLowest,
          tvSubTitle, tvTitle);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.norrilin.healthy:id/tv_lowest_state_ideal" when that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Besides the return above, this is the only exit, so a caller never receives a binding with a
    // missing view, only this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
