/*
 * Turns the fragment_sleeping_data_month layout into typed view references. Both inflate overloads
 * end in bind, so bind is the single place where ids are looked up and the object is built. bind
 * finds every view before it constructs anything, so a returned binding never holds a null field.
 * If an id is absent, bind throws instead of returning a partial binding, and the message names
 * the first missing id. The root must be a LinearLayout, because bind casts it to that type.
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
 * Instances come only from the static factories, since the constructor is private. ViewBinding
 * lets generic code reach the root through getRoot without knowing this concrete type.
 */
public final class FragmentSleepingDataMonthBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, narrowed to LinearLayout, and is exposed only
   * through getRoot.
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
  public final CardView cardInsomnia;

  @NonNull
  public final CardView cardLowest;

  /**
   * These layouts, like the text views below, are required lookups too, so a layout lacking any of
   * their ids fails in bind rather than leaving the field null.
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
  public final RelativeLayout relInsomnia;

  @NonNull
  public final RelativeLayout relLowest;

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
  public final TextView tvHighestDate;

  @NonNull
  public final TextView tvHighestStateHigh;

  @NonNull
  public final TextView tvHighestStateLow;

  @NonNull
  public final TextView tvHighestStateNormal;

  @NonNull
  public final TextView tvInsomnia;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvLowestDate;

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
  public final TextView tvStrInsomnia;

  @NonNull
  public final TextView tvStrLowest;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and each child in the same order bind passes them. It does no checking of its
   * own and relies on bind having rejected nulls already.
   */
  private FragmentSleepingDataMonthBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardHighest, @NonNull CardView cardInsomnia, @NonNull CardView cardLowest,
      @NonNull LinearLayout llAverageState, @NonNull LinearLayout llHighestState,
      @NonNull LinearLayout llLowestState, @NonNull RelativeLayout relAverage,
      @NonNull RelativeLayout relHighest, @NonNull RelativeLayout relInsomnia,
      @NonNull RelativeLayout relLowest, @NonNull TextView tvAverage,
      @NonNull TextView tvAverageStateHigh, @NonNull TextView tvAverageStateLow,
      @NonNull TextView tvAverageStateNormal, @NonNull TextView tvDate, @NonNull TextView tvHighest,
      @NonNull TextView tvHighestDate, @NonNull TextView tvHighestStateHigh,
      @NonNull TextView tvHighestStateLow, @NonNull TextView tvHighestStateNormal,
      @NonNull TextView tvInsomnia, @NonNull TextView tvLowest, @NonNull TextView tvLowestDate,
      @NonNull TextView tvLowestStateHigh, @NonNull TextView tvLowestStateLow,
      @NonNull TextView tvLowestStateNormal, @NonNull TextView tvStrAverage,
      @NonNull TextView tvStrHighest, @NonNull TextView tvStrInsomnia,
      @NonNull TextView tvStrLowest, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardAverage = cardAverage;
    this.cardHighest = cardHighest;
    this.cardInsomnia = cardInsomnia;
    this.cardLowest = cardLowest;
    this.llAverageState = llAverageState;
    this.llHighestState = llHighestState;
    this.llLowestState = llLowestState;
    this.relAverage = relAverage;
    this.relHighest = relHighest;
    this.relInsomnia = relInsomnia;
    this.relLowest = relLowest;
    this.tvAverage = tvAverage;
    this.tvAverageStateHigh = tvAverageStateHigh;
    this.tvAverageStateLow = tvAverageStateLow;
    this.tvAverageStateNormal = tvAverageStateNormal;
    this.tvDate = tvDate;
    this.tvHighest = tvHighest;
    this.tvHighestDate = tvHighestDate;
    this.tvHighestStateHigh = tvHighestStateHigh;
    this.tvHighestStateLow = tvHighestStateLow;
    this.tvHighestStateNormal = tvHighestStateNormal;
    this.tvInsomnia = tvInsomnia;
    this.tvLowest = tvLowest;
    this.tvLowestDate = tvLowestDate;
    this.tvLowestStateHigh = tvLowestStateHigh;
    this.tvLowestStateLow = tvLowestStateLow;
    this.tvLowestStateNormal = tvLowestStateNormal;
    this.tvStrAverage = tvStrAverage;
    this.tvStrHighest = tvStrHighest;
    this.tvStrInsomnia = tvStrInsomnia;
    this.tvStrLowest = tvStrLowest;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For inflate this is the freshly inflated layout root. For bind it is whatever view the
    // caller passed in.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container. The caller must put getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragmentSleepingDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSleepingDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever the caller asked for. With attach true, LayoutInflater.inflate returns
    // the parent rather than the inflated root, and bind needs the inflated root. A non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_sleeping_data_month, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view while
      // still placing it in parent.
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry every id checked below. The ids are R constants fixed
   * at build time, so renaming an id in the layout XML changes which constant this method needs.
   */
  @NonNull
  public static FragmentSleepingDataMonthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label missingId and the String local of the same name further down do not clash, because
    // Java keeps labels and variables in separate namespaces. The block can only be left by break
    // or by the return at its end.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first in this
      // order is reported. For example, if both tv_date and tv_title are gone, the message names
      // tv_date.
      id = R.id.bar_chart;
      // findChildViewById searches below rootView and returns null when nothing matches. The cast
      // to BarChart is applied at this assignment, so a view with this id but another class throws
      // ClassCastException rather than yielding null.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      // Breaking here leaves id equal to R.id.bar_chart, which the code after the block turns into
      // the resource name for the message.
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

      id = R.id.card_insomnia;
      CardView cardInsomnia = ViewBindings.findChildViewById(rootView, id);
      if (cardInsomnia == null) {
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

      id = R.id.rel_insomnia;
      RelativeLayout relInsomnia = ViewBindings.findChildViewById(rootView, id);
      if (relInsomnia == null) {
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

      // If this lookup fails, id is R.id.tv_date, the message ends with id/tv_date, and none of
      // the later lookups run.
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

      id = R.id.tv_highest_date;
      TextView tvHighestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestDate == null) {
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

      id = R.id.tv_insomnia;
      TextView tvInsomnia = ViewBindings.findChildViewById(rootView, id);
      if (tvInsomnia == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_lowest_date;
      TextView tvLowestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestDate == null) {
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

      id = R.id.tv_str_insomnia;
      TextView tvStrInsomnia = ViewBindings.findChildViewById(rootView, id);
      if (tvStrInsomnia == null) {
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

      // The cast to LinearLayout comes only after every child was found. A root of another type
      // therefore passes all lookups and then throws ClassCastException here, not the
      // NullPointerException below.
      return new FragmentSleepingDataMonthBinding((LinearLayout) rootView, barChart, btnCalendar,
          btnNext, btnPrevious, cardAverage, cardHighest, cardInsomnia, cardLowest,
          llAverageState, llHighestState, llLowestState, relAverage, relHighest, relInsomnia,
          relLowest, tvAverage, tvAverageStateHigh, tvAverageStateLow, tvAverageStateNormal,
          tvDate, tvHighest, tvHighestDate, tvHighestStateHigh, tvHighestStateLow,
          tvHighestStateNormal, tvInsomnia, tvLowest, tvLowestDate, tvLowestStateHigh,
          tvLowestStateLow, tvLowestStateNormal, tvStrAverage, tvStrHighest, tvStrInsomnia,
          tvStrLowest, tvSubTitle, tvTitle);
    }
    // id still holds the id whose lookup failed, because every step assigns id before it searches.
    // getResourceName gives the full package:type/entry form, for example
    // "com.norrilin.healthy:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by the full
    // resource name. getResourceName throws Resources.NotFoundException for an unknown id rather
    // than returning null, so concat always receives a string here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
