/*
 * Inflates or wraps the fragment_blood_sugar_data_tab_1 layout and exposes its views as final
 * fields under a LinearLayout root. The views are a chart from the charting library, three image
 * buttons, three parallel card/RelativeLayout/text groups, and several further text views. Both
 * inflate overloads hand the root to bind. bind checks all 20 ids in a fixed order before the
 * private constructor runs, and throws an exception naming the first id that is absent.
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
 * Unlike the two calibration holders, the root type here is LinearLayout, so getRoot and the cast
 * in bind use that type instead.
 */
public final class FragmentBloodSugarDataTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart class comes from the charting library rather than the Android framework, so the view
   * carrying bar_chart in the layout must be that exact class or a subclass for the lookup to
   * assign it.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * The card, RelativeLayout and text fields come in three sets named average, highest and lowest;
   * this class only keeps references to them and never sets their content.
   */
  @NonNull
  public final CardView cardAverage;

  @NonNull
  public final CardView cardHighest;

  @NonNull
  public final CardView cardLowest;

  @NonNull
  public final RelativeLayout relAverage;

  @NonNull
  public final RelativeLayout relHighest;

  @NonNull
  public final RelativeLayout relLowest;

  @NonNull
  public final TextView tvAlignment;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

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
   * Parameter order follows the field declarations and the call at the end of bind; all three must
   * change together when a view is added or removed.
   */
  private FragmentBloodSugarDataTab1Binding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardHighest, @NonNull CardView cardLowest,
      @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relHighest,
      @NonNull RelativeLayout relLowest, @NonNull TextView tvAlignment, @NonNull TextView tvAverage,
      @NonNull TextView tvDate, @NonNull TextView tvHighest, @NonNull TextView tvLowest,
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
    this.relAverage = relAverage;
    this.relHighest = relHighest;
    this.relLowest = relLowest;
    this.tvAlignment = tvAlignment;
    this.tvAverage = tvAverage;
    this.tvDate = tvDate;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
    this.tvStrAverage = tvStrAverage;
    this.tvStrHighest = tvStrHighest;
    this.tvStrLowest = tvStrLowest;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, never null.
    return rootView;
  }

  @NonNull
  public static FragmentBloodSugarDataTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarDataTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives this layout's own root; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_data_tab_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is added before bind
      // runs, so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarDataTab1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id equal to the id that was not
    // found. With several views missing, the earliest in this order wins.
    missingId: {
      id = R.id.bar_chart;
      // Assigning the generic lookup result to BarChart throws ClassCastException if bar_chart
      // belongs to another view class; a missing id gives null and the break instead.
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
      // Last of the 20 lookups. If only tv_title is missing, every earlier step passes and the
      // exception names tv_title.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 20 views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentBloodSugarDataTab1Binding((LinearLayout) rootView, barChart, btnCalendar,
          btnNext, btnPrevious, cardAverage, cardHighest, cardLowest, relAverage, relHighest,
          relLowest, tvAlignment, tvAverage, tvDate, tvHighest, tvLowest, tvStrAverage, tvStrHighest,
          tvStrLowest, tvSubTitle, tvTitle);
    }
    // Turns the stored id into a resource name of the form package:id/entry, so a missing
    // bar_chart yields a message ending in id/bar_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
