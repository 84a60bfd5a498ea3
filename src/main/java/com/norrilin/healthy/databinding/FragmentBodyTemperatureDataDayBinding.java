/*
 * Gives typed access to the fragment_body_temperature_data_day layout. Its LinearLayout root holds
 * a BarChart, three ImageButtons and a date TextView. It also holds a CardView, a RelativeLayout
 * and a TextView for each of average, cumulative duration, cumulative times, highest and lowest.
 * inflate creates the tree and always hands it to bind, which resolves twenty ids one after
 * another and builds the object only if every one is found. The private constructor stores each
 * view in a final field, so each public field refers to one view for the life of the binding.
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

import com.github.mikephil.charting.charts.BarChart;
import com.norrilin.healthy.R;

public final class FragmentBodyTemperatureDataDayBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same view object that bind received, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * Each card, rel and tv field is filled from the id with the same name in snake case, so
   * cardAverage comes from card_average and tvLowest from tv_lowest.
   */
  @NonNull
  public final CardView cardAverage;

  @NonNull
  public final CardView cardCumulativeDuration;

  @NonNull
  public final CardView cardCumulativeTimes;

  @NonNull
  public final CardView cardHighest;

  @NonNull
  public final CardView cardLowest;

  @NonNull
  public final RelativeLayout relAverage;

  @NonNull
  public final RelativeLayout relCumulativeDuration;

  @NonNull
  public final RelativeLayout relCumulativeTimes;

  @NonNull
  public final RelativeLayout relHighest;

  @NonNull
  public final RelativeLayout relLowest;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvCumulativeDuration;

  @NonNull
  public final TextView tvCumulativeTimes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  /**
   * Parameters are positional and many share a type: five CardViews, five RelativeLayouts and six
   * TextViews. An argument swapped at the call in bind still compiles but stores a view in the
   * wrong field, so the order here must match that call.
   */
  private FragmentBodyTemperatureDataDayBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardCumulativeDuration, @NonNull CardView cardCumulativeTimes,
      @NonNull CardView cardHighest, @NonNull CardView cardLowest, @NonNull RelativeLayout relAverage,
      @NonNull RelativeLayout relCumulativeDuration, @NonNull RelativeLayout relCumulativeTimes,
      @NonNull RelativeLayout relHighest, @NonNull RelativeLayout relLowest,
      @NonNull TextView tvAverage, @NonNull TextView tvCumulativeDuration,
      @NonNull TextView tvCumulativeTimes, @NonNull TextView tvDate, @NonNull TextView tvHighest,
      @NonNull TextView tvLowest) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardAverage = cardAverage;
    this.cardCumulativeDuration = cardCumulativeDuration;
    this.cardCumulativeTimes = cardCumulativeTimes;
    this.cardHighest = cardHighest;
    this.cardLowest = cardLowest;
    this.relAverage = relAverage;
    this.relCumulativeDuration = relCumulativeDuration;
    this.relCumulativeTimes = relCumulativeTimes;
    this.relHighest = relHighest;
    this.relLowest = relLowest;
    this.tvAverage = tvAverage;
    this.tvCumulativeDuration = tvCumulativeDuration;
    this.tvCumulativeTimes = tvCumulativeTimes;
    this.tvDate = tvDate;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyTemperatureDataDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated on its own, with no layout params from a parent,
    // and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyTemperatureDataDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if any, only supplies layout params,
    // and attaching happens in the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_body_temperature_data_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyTemperatureDataDayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so this is the first of twenty. A failure
      // here reports bar_chart no matter what else is absent.
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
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

      id = R.id.card_cumulative_duration;
      CardView cardCumulativeDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardCumulativeDuration == null) {
        break missingId;
      }

      id = R.id.card_cumulative_times;
      CardView cardCumulativeTimes = ViewBindings.findChildViewById(rootView, id);
      if (cardCumulativeTimes == null) {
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

      // This is the tenth lookup. If rel_average is missing, the nine views already found are
      // discarded and the exception names rel_average.
      id = R.id.rel_average;
      RelativeLayout relAverage = ViewBindings.findChildViewById(rootView, id);
      if (relAverage == null) {
        break missingId;
      }

      id = R.id.rel_cumulative_duration;
      RelativeLayout relCumulativeDuration = ViewBindings.findChildViewById(rootView, id);
      if (relCumulativeDuration == null) {
        break missingId;
      }

      id = R.id.rel_cumulative_times;
      RelativeLayout relCumulativeTimes = ViewBindings.findChildViewById(rootView, id);
      if (relCumulativeTimes == null) {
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

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_duration;
      TextView tvCumulativeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeDuration == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_times;
      TextView tvCumulativeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeTimes == null) {
        break missingId;
      }

      // tv_date falls between the tv_cumulative and tv_highest lookups because the checks follow
      // the field order, which is alphabetical.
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

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed, so no field of the result is null. The cast
      // requires the root to be a LinearLayout and throws a ClassCastException otherwise.
      return new FragmentBodyTemperatureDataDayBinding((LinearLayout) rootView, barChart, btnCalendar,
          btnNext, btnPrevious, cardAverage, cardCumulativeDuration, cardCumulativeTimes,
          cardHighest, cardLowest, relAverage, relCumulativeDuration, relCumulativeTimes, relHighest,
          relLowest, tvAverage, tvCumulativeDuration, tvCumulativeTimes, tvDate, tvHighest, tvLowest);
    }
    // For a missing tv_lowest, which is the last lookup, this gives a name of the form
    // package:id/tv_lowest, and the NullPointerException message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
