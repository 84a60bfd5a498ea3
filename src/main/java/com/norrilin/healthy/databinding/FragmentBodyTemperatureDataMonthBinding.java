/*
 * Binds the views of the fragment_body_temperature_data_month layout to typed final fields, so
 * callers can reach each view without casting or repeated lookups. A caller either inflates the
 * layout through one of the inflate methods or passes an already inflated root to bind. Both
 * routes end in bind, which looks up each of the 31 required child views in a fixed order. Only
 * when every lookup succeeds does bind call the private constructor, so a returned object never
 * holds a null view. If any view is absent, bind throws instead of returning a partly filled
 * binding.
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
 * Holds one reference per id the layout must contain, plus the LinearLayout at the root. Every
 * field is final and set once by the constructor, so a binding stays tied to the single view tree
 * it was built from.
 */
public final class FragmentBodyTemperatureDataMonthBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chart view from the MPAndroidChart library, found under the bar_chart id. Nothing in this
   * class sets data or styling on it; it only holds the reference.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * None of the three ImageButtons gets a listener from this class, so any click handling has to
   * be attached to these fields from outside.
   */
  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * The average, highest and lowest groups follow the same pattern of eight views with matching
   * names: a CardView, a RelativeLayout, a LinearLayout and five TextViews.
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

  @NonNull
  public final TextView tvAverage;

  /**
   * One of three TextViews per group, suffixed High, Low and Normal. This class keeps all three as
   * separate fields and does not choose or toggle between them.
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
   * Private, so the only way to build an instance is through bind, which passes each argument only
   * after checking that it is non-null. The parameter order must match the argument order in
   * bind's return statement, because many neighbouring parameters share a type and a swapped pair
   * would still compile.
   */
  private FragmentBodyTemperatureDataMonthBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView tvStrAverage, @NonNull TextView tvStrHighest,
      @NonNull TextView tvStrLowest, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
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
   * Returns the same LinearLayout instance that was passed to the constructor on every call,
   * without inflating again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. With a null parent, LayoutInflater
   * has no container to build layout parameters for, so layout attributes on the XML root element
   * are not applied.
   */
  @NonNull
  public static FragmentBodyTemperatureDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; a null parent would throw NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentBodyTemperatureDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when attaching. When LayoutInflater attaches,
    // it returns the parent instead of the new root, and bind needs the layout's own root. The
    // parent is still passed so that the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_body_temperature_data_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View but casts it to LinearLayout on success, so a root of another type fails with
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  public static FragmentBodyTemperatureDataMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. The first missing id in this order is therefore the one reported: if
    // both btn_next and tv_title were absent, the message would name btn_next.
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById returns null when no matching view is found. Its generic return type
      // takes its type from the variable, so a view of a different class under this id fails here
      // with ClassCastException instead of being reported as missing.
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

      // Reached only when all 31 lookups returned non-null views; the cast relies on the layout's
      // root element being a LinearLayout.
      return new FragmentBodyTemperatureDataMonthBinding((LinearLayout) rootView, barChart,
          btnCalendar, btnNext, btnPrevious, cardAverage, cardHighest, cardLowest, llAverageState,
          llHighestState, llLowestState, relAverage, relHighest, relLowest, tvAverage,
          tvAverageStateHigh, tvAverageStateLow, tvAverageStateNormal, tvDate, tvHighest,
          tvHighestStateHigh, tvHighestStateLow, tvHighestStateNormal, tvLowest, tvLowestStateHigh,
          tvLowestStateLow, tvLowestStateNormal, tvStrAverage, tvStrHighest, tvStrLowest,
          tvSubTitle, tvTitle);
    }
    // id still holds the value from the lookup that failed, so the message names that view. An
    // example would be "com.norrilin.healthy:id/tv_title" if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it, and a missing view
    // surfaces at the first call to either method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
