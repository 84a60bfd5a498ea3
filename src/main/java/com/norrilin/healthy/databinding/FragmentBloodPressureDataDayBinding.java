/*
 * Wraps the fragment_blood_pressure_data_day layout in typed view references. inflate builds the
 * view tree from that layout, and bind looks up 21 required child views under its root. The
 * private constructor then stores those views as public final fields next to the root. A caller
 * either inflates or hands an existing tree to bind, then reads the fields and uses getRoot() as
 * the screen's view. The lookups run once, during bind, and are never repeated.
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
 * The only state is the view references, and each is set once in the constructor, so a caller that
 * needs views from a different tree must bind again.
 */
public final class FragmentBloodPressureDataDayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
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
  public final CardView cardCumulativeDuration;

  @NonNull
  public final CardView cardCumulativeTimes;

  @NonNull
  public final CardView cardHighest;

  @NonNull
  public final CardView cardLowest;

  @NonNull
  public final LineChart lineChart;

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
  public final TextView tvAlignment;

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
   * Private, so every instance comes through bind, which has already rejected null lookups; this
   * constructor checks nothing itself. It takes 22 arguments, the root plus 21 views, and adding a
   * view means changing the field, the parameter, the assignment and the call in bind together.
   */
  private FragmentBloodPressureDataDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardCumulativeDuration, @NonNull CardView cardCumulativeTimes,
      @NonNull CardView cardHighest, @NonNull CardView cardLowest, @NonNull LineChart lineChart,
      @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relCumulativeDuration,
      @NonNull RelativeLayout relCumulativeTimes, @NonNull RelativeLayout relHighest,
      @NonNull RelativeLayout relLowest, @NonNull TextView tvAlignment,
      @NonNull TextView tvAverage, @NonNull TextView tvCumulativeDuration,
      @NonNull TextView tvCumulativeTimes, @NonNull TextView tvDate, @NonNull TextView tvHighest,
      @NonNull TextView tvLowest) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardAverage = cardAverage;
    this.cardCumulativeDuration = cardCumulativeDuration;
    this.cardCumulativeTimes = cardCumulativeTimes;
    this.cardHighest = cardHighest;
    this.cardLowest = cardLowest;
    this.lineChart = lineChart;
    this.relAverage = relAverage;
    this.relCumulativeDuration = relCumulativeDuration;
    this.relCumulativeTimes = relCumulativeTimes;
    this.relHighest = relHighest;
    this.relLowest = relLowest;
    this.tvAlignment = tvAlignment;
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
  public static FragmentBloodPressureDataDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so attributes
    // such as the root's layout width are not applied; use the three-argument form when the target
    // ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureDataDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params suited to parent without
    // attaching. With true, inflate would return parent itself, and bind would then run on the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_data_day, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureDataDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup because the value left in id when the block breaks
      // is what the error reports; looking up first would report the previous view instead.
      id = R.id.btn_calendar;
      // findChildViewById searches the views below rootView and skips rootView itself, so a root
      // carrying one of these ids would not satisfy the lookup.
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

      id = R.id.line_chart;
      // The generic result is cast to LineChart on assignment, so a view with this id of an
      // unrelated class throws ClassCastException here rather than reaching the null check.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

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

      // Reached only after every lookup succeeded. The cast needs the layout's root to be a
      // LinearLayout. The arguments must follow the constructor's parameter order: several share a
      // type, seven TextViews and five CardViews, so swapping two would still compile but fill the
      // wrong fields.
      return new FragmentBloodPressureDataDayBinding((LinearLayout) rootView, btnCalendar, btnNext,
          btnPrevious, cardAverage, cardCumulativeDuration, cardCumulativeTimes, cardHighest,
          cardLowest, lineChart, relAverage, relCumulativeDuration, relCumulativeTimes, relHighest,
          relLowest, tvAlignment, tvAverage, tvCumulativeDuration, tvCumulativeTimes, tvDate,
          tvHighest, tvLowest);
    }
    // getResourceName gives "package:type/entry", for example "com.norrilin.healthy:id/tv_date"
    // when tv_date is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from the return above, this is the only way out, so callers get an unchecked exception
    // and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
