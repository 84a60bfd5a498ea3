/*
 * Holds direct references to the views the year body-temperature data layout needs, so callers
 * reach them without repeated lookups. Callers get an instance from inflate, which builds
 * R.layout.fragment_body_temperature_data_year and passes its root to bind, or by calling bind on
 * a view tree that already exists. The constructor is private and is called only at the end of
 * bind, after each of the 31 child lookups has found a view. Every public field is therefore set
 * and non-null once an instance exists; if any view is absent, bind throws and names the first
 * missing id.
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
 * All fields are final, so a binding always points at the one view tree it was built from;
 * inflating the layout again needs a new binding.
 */
public final class FragmentBodyTemperatureDataYearBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; getRoot
   * exposes it with the same narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's BarChart rather than a plain View, so callers can give it data
   * without casting.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * The calendar, next and previous buttons are only stored here; the binding sets no listeners,
   * so any click handling has to be attached by whoever holds the binding.
   */
  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * The average, highest and lowest groups share one naming pattern: a card, a RelativeLayout
   * prefixed rel, a LinearLayout ending in State, a value TextView, a label TextView prefixed
   * tvStr and three state TextViews for High, Low and Normal.
   */
  @NonNull
  public final CardView cardAverage;

  @NonNull
  public final CardView cardHighest;

  @NonNull
  public final CardView cardLowest;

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

  /**
   * bind looks this up by id anywhere under the root, like every other field, so moving it within
   * the layout does not affect the binding as long as the id stays.
   */
  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageStateHigh;

  @NonNull
  public final TextView tvAverageStateLow;

  @NonNull
  public final TextView tvAverageStateNormal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvHighestStateHigh;

  @NonNull
  public final TextView tvHighestStateLow;

  @NonNull
  public final TextView tvHighestStateNormal;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvLowestStateHigh;

  @NonNull
  public final TextView tvLowestStateLow;

  @NonNull
  public final TextView tvLowestStateNormal;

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
   * Parameters follow the field order, which is alphabetical by name. Many of them share the
   * TextView type, so swapping two arguments still compiles but wires the wrong views; adding a
   * view means changing the fields, this list, the assignments and the call in bind together.
   */
  private FragmentBodyTemperatureDataYearBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage, @NonNull CardView cardHighest,
      @NonNull CardView cardLowest, @NonNull LinearLayout llAverageState,
      @NonNull LinearLayout llHighestState, @NonNull LinearLayout llLowestState,
      @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relHighest,
      @NonNull RelativeLayout relLowest, @NonNull TextView tvAverage,
      @NonNull TextView tvAverageStateHigh, @NonNull TextView tvAverageStateLow,
      @NonNull TextView tvAverageStateNormal, @NonNull TextView tvDate, @NonNull TextView tvHighest,
      @NonNull TextView tvHighestStateHigh, @NonNull TextView tvHighestStateLow,
      @NonNull TextView tvHighestStateNormal, @NonNull TextView tvLowest,
      @NonNull TextView tvLowestStateHigh, @NonNull TextView tvLowestStateLow,
      @NonNull TextView tvLowestStateNormal, @NonNull TextView tvStrAverage,
      @NonNull TextView tvStrHighest, @NonNull TextView tvStrLowest, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardAverage = cardAverage;
    this.cardHighest = cardHighest;
    this.cardLowest = cardLowest;
    this.llAverageState = llAverageState;
    this.llHighestState = llHighestState;
    this.llLowestState = llLowestState;
    this.relAverage = relAverage;
    this.relHighest = relHighest;
    this.relLowest = relLowest;
    this.tvAverage = tvAverage;
    this.tvAverageStateHigh = tvAverageStateHigh;
    this.tvAverageStateLow = tvAverageStateLow;
    this.tvAverageStateNormal = tvAverageStateNormal;
    this.tvDate = tvDate;
    this.tvHighest = tvHighest;
    this.tvHighestStateHigh = tvHighestStateHigh;
    this.tvHighestStateLow = tvHighestStateLow;
    this.tvHighestStateNormal = tvHighestStateNormal;
    this.tvLowest = tvLowest;
    this.tvLowestStateHigh = tvLowestStateHigh;
    this.tvLowestStateLow = tvLowestStateLow;
    this.tvLowestStateNormal = tvLowestStateNormal;
    this.tvStrAverage = tvStrAverage;
    this.tvStrHighest = tvStrHighest;
    this.tvStrLowest = tvStrLowest;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout; callers add this view to a
   * container or return it as the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching: the root gets no layout params from a container, and
   * the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentBodyTemperatureDataYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView would otherwise throw a
   * NullPointerException. The parent is still passed to the inflater so that the root gets layout
   * params suited to that parent.
   */
  @NonNull
  public static FragmentBodyTemperatureDataYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself; with true it would
    // return the parent, which bind could not cast to LinearLayout. That is why attaching is done
    // by hand in the next step.
    View root = inflater.inflate(R.layout.fragment_body_temperature_data_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, not only one built by inflate. rootView itself
   * must be a LinearLayout, or the cast at the end throws a ClassCastException even after every
   * lookup has passed.
   */
  @NonNull
  public static FragmentBodyTemperatureDataYearBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null, the break leaves
    // id naming exactly that view. Lookups run in the order below and stop at the first miss: with
    // both btn_next and tv_title absent, only btn_next is reported.
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // and the null checks depend on that.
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

      id = R.id.ll_average_state;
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

      id = R.id.tv_average_state_low;
      TextView tvAverageStateLow = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStateLow == null) {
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

      id = R.id.tv_highest_state_low;
      TextView tvHighestStateLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestStateLow == null) {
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

      id = R.id.tv_lowest_state_low;
      TextView tvLowestStateLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestStateLow == null) {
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

      // Reached only when all 31 lookups found a view, which is what makes the @NonNull fields
      // hold.
      return new FragmentBodyTemperatureDataYearBinding((LinearLayout) rootView, barChart,
          btnCalendar, btnNext, btnPrevious, cardAverage, cardHighest, cardLowest, llAverageState,
          llHighestState, llLowestState, relAverage, relHighest, relLowest, tvAverage,
          tvAverageStateHigh, tvAverageStateLow, tvAverageStateNormal, tvDate, tvHighest,
          tvHighestStateHigh, tvHighestStateLow, tvHighestStateNormal, tvLowest, tvLowestStateHigh,
          tvLowestStateLow, tvLowestStateNormal, tvStrAverage, tvStrHighest, tvStrLowest,
          tvSubTitle, tvTitle);
    }
    // Turns the int id into its resource name so the message is readable; a missing tv_date, for
    // example, gives a name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
