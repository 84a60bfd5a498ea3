/*
 * Binds the fragment_blood_oxygen_data_month layout to a holder of typed references: a bar chart,
 * three navigation image buttons, a date text view, a title and subtitle, and three summary blocks
 * for average, highest and lowest. Each block has a card, a relative layout, a value text view, a
 * label text view (tvStr…) and a LinearLayout next to three state text views suffixed High, Low
 * and Normal. Both inflate methods end in bind, which resolves all thirty-one child views in
 * alphabetical order of their ids and either returns a fully filled holder or throws.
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
 * Compared with FragmentBloodOxygenDataDayBinding, this holder has no cumulative blocks but adds
 * state rows, value labels, a title and a subtitle; ids such as bar_chart and tv_average appear in
 * both, yet each class resolves them only within its own layout.
 */
public final class FragmentBloodOxygenDataMonthBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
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

  @NonNull
  public final CardView cardAverage;

  @NonNull
  public final CardView cardHighest;

  @NonNull
  public final CardView cardLowest;

  /**
   * The state containers are bound separately from the state text views; since lookups search the
   * whole tree under rootView, a state text view is found wherever it sits, as long as its id
   * exists.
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
  public final TextView tvAverage;

  /**
   * High, Low and Normal views form a triple for each of the three blocks, nine fields in all, and
   * the layout must define every one of the nine ids.
   */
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

  /**
   * The tvStr fields are distinct from the value fields tvAverage, tvHighest and tvLowest, and
   * both sets must be present.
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
   * Takes the root followed by thirty-one children in alphabetical id order; most parameters are
   * TextView, so swapping two arguments compiles silently, and adding a view means changing the
   * fields, this signature and the call in bind together.
   */
  private FragmentBloodOxygenDataMonthBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardHighest, @NonNull CardView cardLowest,
      @NonNull LinearLayout llAverageState, @NonNull LinearLayout llHighestState,
      @NonNull LinearLayout llLowestState, @NonNull RelativeLayout relAverage,
      @NonNull RelativeLayout relHighest, @NonNull RelativeLayout relLowest,
      @NonNull TextView tvAverage, @NonNull TextView tvAverageStateHigh,
      @NonNull TextView tvAverageStateLow, @NonNull TextView tvAverageStateNormal,
      @NonNull TextView tvDate, @NonNull TextView tvHighest, @NonNull TextView tvHighestStateHigh,
      @NonNull TextView tvHighestStateLow, @NonNull TextView tvHighestStateNormal,
      @NonNull TextView tvLowest, @NonNull TextView tvLowestStateHigh,
      @NonNull TextView tvLowestStateLow, @NonNull TextView tvLowestStateNormal,
      @NonNull TextView tvStrAverage, @NonNull TextView tvStrHighest, @NonNull TextView tvStrLowest,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodOxygenDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, so the
    // root gets none from its layout_ attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still provides layout
    // parameters, and attaching is done explicitly below only when requested.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen_data_month, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView is called on null and
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the thirty-one child ids one at a time and stops at the first absent one; the order
   * decides which id the exception names when several are missing.
   */
  @NonNull
  public static FragmentBloodOxygenDataMonthBinding bind(@NonNull View rootView) {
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

      // Every card is checked before any state container, relative layout or text view, so a
      // missing average block reports card_average, not ll_average_state or tv_average.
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

      // Within a block the state views are checked high, low, normal. Example: a layout holding
      // only tv_average_state_normal of the three fails on tv_average_state_high and never reaches
      // the low or normal lookups.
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

      // The tv_str ids sort after every tv_lowest id, so a missing label is reported only once all
      // value and state views were found.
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

      // tv_title is the last lookup; passing it means every one of the thirty-one ids was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; the cast also requires the root itself
      // to be a LinearLayout, or it throws ClassCastException.
      return new FragmentBloodOxygenDataMonthBinding((LinearLayout) rootView, barChart, btnCalendar,
          btnNext, btnPrevious, cardAverage, cardHighest, cardLowest, llAverageState,
          llHighestState, llLowestState, relAverage, relHighest, relLowest, tvAverage,
          tvAverageStateHigh, tvAverageStateLow, tvAverageStateNormal, tvDate, tvHighest,
          tvHighestStateHigh, tvHighestStateLow, tvHighestStateNormal, tvLowest, tvLowestStateHigh,
          tvLowestStateLow, tvLowestStateNormal, tvStrAverage, tvStrHighest, tvStrLowest,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here, at bind time, so no holder with a null field
    // can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
