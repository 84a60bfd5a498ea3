/*
 * Wraps one inflated fragment_sports_pedometer_data_year-free weekly layout,
 * fragment_sports_pedometer_data_week, and exposes its LinearLayout root plus 22 descendant views
 * as final fields: a bar chart, three image buttons, three cards, three image views, three
 * relative layouts and nine text views. Control runs inflate, then bind, then the private
 * constructor. inflate builds the view tree, bind looks up every required child by id in a fixed
 * order, and the constructor only stores what bind found. Callers either get a fully populated
 * binding or an exception, so no instance exists with a missing view.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * The class is final and its constructor private, so instances come only from bind, which both
 * inflate overloads also go through.
 */
public final class FragmentSportsPedometerDataWeekBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; getRoot hands it
   * back, and every public field below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once from the view bind found under the matching snake_case id
   * (barChart from bar_chart, tvStrTotal from tv_str_total) and is non-null after construction.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final CardView cardAchieve;

  @NonNull
  public final CardView cardAverage;

  @NonNull
  public final CardView cardTotal;

  @NonNull
  public final ImageView ivAchieve;

  @NonNull
  public final ImageView ivAverage;

  @NonNull
  public final ImageView ivTotal;

  @NonNull
  public final RelativeLayout relAchieve;

  @NonNull
  public final RelativeLayout relAverage;

  @NonNull
  public final RelativeLayout relTotal;

  @NonNull
  public final TextView tvAchieve;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStrAchieve;

  @NonNull
  public final TextView tvStrAverage;

  @NonNull
  public final TextView tvStrTotal;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Does no checks of its own and relies on bind having already rejected any missing view before
   * calling it.
   */
  private FragmentSportsPedometerDataWeekBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAchieve,
      @NonNull CardView cardAverage, @NonNull CardView cardTotal, @NonNull ImageView ivAchieve,
      @NonNull ImageView ivAverage, @NonNull ImageView ivTotal, @NonNull RelativeLayout relAchieve,
      @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relTotal,
      @NonNull TextView tvAchieve, @NonNull TextView tvAverage, @NonNull TextView tvDate,
      @NonNull TextView tvStrAchieve, @NonNull TextView tvStrAverage, @NonNull TextView tvStrTotal,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardAchieve = cardAchieve;
    this.cardAverage = cardAverage;
    this.cardTotal = cardTotal;
    this.ivAchieve = ivAchieve;
    this.ivAverage = ivAverage;
    this.ivTotal = ivTotal;
    this.relAchieve = relAchieve;
    this.relAverage = relAverage;
    this.relTotal = relTotal;
    this.tvAchieve = tvAchieve;
    this.tvAverage = tvAverage;
    this.tvDate = tvDate;
    this.tvStrAchieve = tvStrAchieve;
    this.tvStrAverage = tvStrAverage;
    this.tvStrTotal = tvStrTotal;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back unattached and the layout_ attributes on the
   * layout's root element are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentSportsPedometerDataWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplies parent but passes attachToRoot false, so parent is used only to build the root's
   * LayoutParams and inflate returns the new root itself; with true it would return parent, and
   * bind would then search the wrong view.
   */
  @NonNull
  public static FragmentSportsPedometerDataWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sports_pedometer_data_week, parent, false);
    // Attaching is done by hand for that reason; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if it throws, the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up the 22 required views under rootView and builds the binding, or throws
   * NullPointerException naming the first one absent; rootView must also be a LinearLayout, since
   * the last step casts it.
   */
  @NonNull
  public static FragmentSportsPedometerDataWeekBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id that is reported.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code after it,
    // while a full match leaves through the return inside, so falling out of the block always
    // means a view was missing.
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById yields null when no descendant has the id; its generic result is checked
      // as BarChart on assignment, so a view of another type under bar_chart throws
      // ClassCastException rather than the missing-view error.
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

      id = R.id.card_achieve;
      CardView cardAchieve = ViewBindings.findChildViewById(rootView, id);
      if (cardAchieve == null) {
        break missingId;
      }

      id = R.id.card_average;
      CardView cardAverage = ViewBindings.findChildViewById(rootView, id);
      if (cardAverage == null) {
        break missingId;
      }

      id = R.id.card_total;
      CardView cardTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardTotal == null) {
        break missingId;
      }

      id = R.id.iv_achieve;
      ImageView ivAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieve == null) {
        break missingId;
      }

      id = R.id.iv_average;
      ImageView ivAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivAverage == null) {
        break missingId;
      }

      id = R.id.iv_total;
      ImageView ivTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivTotal == null) {
        break missingId;
      }

      id = R.id.rel_achieve;
      RelativeLayout relAchieve = ViewBindings.findChildViewById(rootView, id);
      if (relAchieve == null) {
        break missingId;
      }

      id = R.id.rel_average;
      RelativeLayout relAverage = ViewBindings.findChildViewById(rootView, id);
      if (relAverage == null) {
        break missingId;
      }

      id = R.id.rel_total;
      RelativeLayout relTotal = ViewBindings.findChildViewById(rootView, id);
      if (relTotal == null) {
        break missingId;
      }

      id = R.id.tv_achieve;
      TextView tvAchieve = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieve == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, which fixes which id is reported: if both
      // tv_date and tv_total are absent, the sequence stops here and tv_date is named, never
      // tv_total.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_str_achieve;
      TextView tvStrAchieve = ViewBindings.findChildViewById(rootView, id);
      if (tvStrAchieve == null) {
        break missingId;
      }

      id = R.id.tv_str_average;
      TextView tvStrAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvStrAverage == null) {
        break missingId;
      }

      id = R.id.tv_str_total;
      TextView tvStrTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStrTotal == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the cast to LinearLayout is the one
      // requirement not guarded by a null test.
      return new FragmentSportsPedometerDataWeekBinding((LinearLayout) rootView, barChart,
          btnCalendar, btnNext, btnPrevious, cardAchieve, cardAverage, cardTotal, ivAchieve,
          ivAverage, ivTotal, relAchieve, relAverage, relTotal, tvAchieve, tvAverage, tvDate,
          tvStrAchieve, tvStrAverage, tvStrTotal, tvSubTitle, tvTitle, tvTotal);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // package:type/entry form, so with only tv_total absent the name ends in id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if the id cannot be resolved, in
    // which case that exception escapes instead of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
