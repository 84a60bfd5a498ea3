/*
 * Inflates the heart-rate month layout and gathers its 31 required child views into final fields,
 * so callers reach them without repeated id lookups. Both inflate overloads end in bind, which is
 * also the entry point when the view already exists. bind looks the views up one by one in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout,
 * because bind casts it before calling the private constructor.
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
 * Instances come only from bind, since the constructor is private, so a binding never exists with
 * a missing view.
 */
public final class FragmentHeartRateDateMonthBinding implements ViewBinding {
  /**
   * The view bind received, kept as the layout root and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once by the constructor and keeps pointing at the same view for the
   * life of the binding.
   */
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
   * A MPAndroidChart line chart; its data and styling are left to whoever holds the binding.
   */
  @NonNull
  public final LineChart lineChart;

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
   * Arguments arrive in the same order bind found them and are stored as is, with no checks,
   * because bind has already rejected nulls.
   */
  private FragmentHeartRateDateMonthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardHighest, @NonNull CardView cardLowest, @NonNull LineChart lineChart,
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
   * Returns the exact view passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's XML layout parameters against,
   * so they are dropped.
   */
  @NonNull
  public static FragmentHeartRateDateMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; passing true with a null parent fails
   * with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentHeartRateDateMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, while attach is always
    // false here so that attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_heart_rate_date_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view still throws after the root has been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding views with all 31 ids; otherwise this throws a
   * ClassCastException or a NullPointerException.
   */
  @NonNull
  public static FragmentHeartRateDateMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break from any check skips the return at the end of the block and falls through to the
    // error code, with id still holding the failed lookup. Because the checks run in this order,
    // the first gap is the one reported: if tv_date and tv_title were both absent, the message
    // would name tv_date.
    missingId: {
      id = R.id.btn_calendar;
      // The generic return type is cast to ImageButton on assignment, so a view with this id but a
      // different class throws ClassCastException rather than returning null.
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
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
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

      // Reached only when all 31 lookups returned a view; the cast is where a root that is not a
      // LinearLayout fails.
      return new FragmentHeartRateDateMonthBinding((LinearLayout) rootView, btnCalendar, btnNext,
          btnPrevious, cardAverage, cardHighest, cardLowest, lineChart, llAverageState,
          llHighestState, llLowestState, relAverage, relHighest, relLowest, tvAverage,
          tvAverageStateHigh, tvAverageStateLow, tvAverageStateNormal, tvDate, tvHighest,
          tvHighestStateHigh, tvHighestStateLow, tvHighestStateNormal, tvLowest, tvLowestStateHigh,
          tvLowestStateLow, tvLowestStateNormal, tvStrAverage, tvStrHighest, tvStrLowest,
          tvSubTitle, tvTitle);
    }
    // Produces the full resource name, for example "com.norrilin.healthy:id/tv_title", so the
    // message names the id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first one not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
