/*
 * Binds the fragment_blood_oxygen_data_day layout to a holder of typed view references: a bar
 * chart, three image buttons, a date text view and five blocks (average, highest, lowest,
 * cumulative duration, cumulative times), each made of a card, a relative layout and a text view.
 * Both inflate methods create the view tree and hand its root to bind, which resolves all twenty
 * child views in alphabetical order of their ids. bind either returns a holder with every field
 * filled or throws, and the holder keeps nothing beyond these final references.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance holds
 * twenty non-null child references plus the root.
 */
public final class FragmentBloodOxygenDataDayBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as LinearLayout instead of plain
   * View.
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
   * Cards, relative layouts and text views with the same suffix make up one block; the holder does
   * not link them and only keeps each reference, so callers address each part on its own.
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
   * Only stores the references and checks nothing, so bind must have found every view before
   * calling it; several parameters share a type, and swapping two of them would compile without
   * error.
   */
  private FragmentBloodOxygenDataDayBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardCumulativeDuration, @NonNull CardView cardCumulativeTimes,
      @NonNull CardView cardHighest, @NonNull CardView cardLowest,
      @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relCumulativeDuration,
      @NonNull RelativeLayout relCumulativeTimes, @NonNull RelativeLayout relHighest,
      @NonNull RelativeLayout relLowest, @NonNull TextView tvAverage,
      @NonNull TextView tvCumulativeDuration, @NonNull TextView tvCumulativeTimes,
      @NonNull TextView tvDate, @NonNull TextView tvHighest, @NonNull TextView tvLowest) {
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
  public static FragmentBloodOxygenDataDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, so the
    // root gets none from its layout_ attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenDataDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still provides layout
    // parameters, and attaching is done explicitly below only when requested.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen_data_day, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView is called on null and
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run one by one and stop at the first absent id. Example: if both btn_next and tv_date
   * are missing, btn_next is checked first, so the exception names btn_next and tv_date is never
   * looked up.
   */
  @NonNull
  public static FragmentBloodOxygenDataDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById returns null when no view under rootView has this id; its generic result
      // is cast to BarChart on assignment, so a view of another class under this id throws
      // ClassCastException instead.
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

      // Cards come before relative layouts and text views in the lookup order, so a block missing
      // all three parts reports its card id, for example card_average.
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

      // Reached only after all twenty lookups succeed; the cast also requires the root itself to
      // be a LinearLayout.
      return new FragmentBloodOxygenDataDayBinding((LinearLayout) rootView, barChart, btnCalendar,
          btnNext, btnPrevious, cardAverage, cardCumulativeDuration, cardCumulativeTimes,
          cardHighest, cardLowest, relAverage, relCumulativeDuration, relCumulativeTimes,
          relHighest, relLowest, tvAverage, tvCumulativeDuration, tvCumulativeTimes, tvDate,
          tvHighest, tvLowest);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here, at bind time, so no holder with a null field
    // can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
