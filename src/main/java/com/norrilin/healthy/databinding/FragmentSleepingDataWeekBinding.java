/*
 * Wraps the fragment_sleeping_data_week layout in an object that holds each of its identified
 * child views as a typed, final, non-null field, so callers never look views up by id themselves.
 * The inflate methods build the view tree and pass its root to bind. bind resolves every required
 * child by id under that root and hands them all to the private constructor in one call. A binding
 * is only created when the root is a LinearLayout containing every listed id; otherwise bind
 * throws and no partial object exists.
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
 * Instances are immutable holders of view references and keep no other state. A binding stays
 * valid only as long as the view tree it was built from; it never re-reads the layout.
 */
public final class FragmentSleepingDataWeekBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout whose top
   * view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's BarChart so callers can set chart data without a cast. It is
   * never null because bind refuses to build the binding when bar_chart is absent.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * The three ImageButton fields are exposed only as views; this class attaches no listeners, so
   * any click handling must be set by the caller.
   */
  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * The four CardView fields pair by name with the four RelativeLayout fields and the matching
   * TextView groups below. bind checks each of them separately, so none can be null.
   */
  @NonNull
  public final CardView cardAverage;

  @NonNull
  public final CardView cardHighest;

  @NonNull
  public final CardView cardInsomnia;

  @NonNull
  public final CardView cardLowest;

  /**
   * Three LinearLayout fields cover average, highest and lowest. There is none for insomnia, and
   * likewise no state TextView triple for insomnia.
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

  /**
   * The TextView fields fall into two groups. The first holds a value view, and for average,
   * highest and lowest a High/Low/Normal triple. The second holds a tvStr label view for each of
   * the four cards, plus the date, title and subtitle views.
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
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup has succeeded. Many parameters share the type TextView, so swapping two arguments in
   * bind's call would still compile but would silently bind fields to the wrong views.
   */
  private FragmentSleepingDataWeekBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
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
    // Each assignment copies a reference to an existing view; the order of assignment has no
    // effect.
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

  /**
   * Declared with the narrower return type LinearLayout rather than View, which the ViewBinding
   * interface allows. A fragment can return this straight from onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater cannot create layout params from the root element's layout_
   * attributes. Those attributes are dropped until the view is added to some container.
   */
  @NonNull
  public static FragmentSleepingDataWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * a NullPointerException. With a parent but attachToParent false, the root gets layout params
   * matching the parent but stays detached.
   */
  @NonNull
  public static FragmentSleepingDataWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, LayoutInflater would return the
    // parent instead of the layout's root, and bind would then look up and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_sleeping_data_week, parent, false);
    // Attaching manually after inflation keeps root pointing at the layout's own top view while
    // still giving the caller an attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere, for example the view a fragment receives in
   * onViewCreated. It throws NullPointerException instead of returning null, so callers can rely
   * on the non-null fields.
   */
  @NonNull
  public static FragmentSleepingDataWeekBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup.
    int id;
    // A labelled block rather than a loop. Any break skips the return and falls through to the
    // throw below. Because id is set before each lookup, it always holds the id of the view that
    // was just found missing.
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById searches the views below rootView. Its generic result is cast at this
      // assignment, so a view that carries this id but has a different class fails with
      // ClassCastException rather than returning null.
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

      // The checks run in a fixed order from bar_chart to tv_title, and only the first absent id
      // is reported. For example, if both card_average and tv_date are missing, the message names
      // card_average only.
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

      // No check here confirms that the id is unique in the tree. If two descendants share
      // tv_average, the first one the search reaches is the one bound.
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

      // This is the last lookup. Reaching the return below means all thirty-seven child views were
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A non-LinearLayout root that also
      // lacks a child therefore produces the missing-view exception, not a ClassCastException.
      return new FragmentSleepingDataWeekBinding((LinearLayout) rootView, barChart, btnCalendar,
          btnNext, btnPrevious, cardAverage, cardHighest, cardInsomnia, cardLowest, llAverageState,
          llHighestState, llLowestState, relAverage, relHighest, relInsomnia, relLowest, tvAverage,
          tvAverageStateHigh, tvAverageStateLow, tvAverageStateNormal, tvDate, tvHighest, tvHighestDate,
          tvHighestStateHigh, tvHighestStateLow, tvHighestStateNormal, tvInsomnia, tvLowest, tvLowestDate,
          tvLowestStateHigh, tvLowestStateLow, tvLowestStateNormal, tvStrAverage, tvStrHighest,
          tvStrInsomnia, tvStrLowest, tvSubTitle, tvTitle);
    }
    // getResourceName returns the full "package:type/entry" form, for example ending in
    // ":id/tv_title". This makes the message identify the exact layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenates the resolved name so the thrown message points straight at the absent view
    // rather than at a raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
