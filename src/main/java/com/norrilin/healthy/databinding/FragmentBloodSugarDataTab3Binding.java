/*
 * Gives typed access to the fragment_blood_sugar_data_tab_3 layout, which has a LinearLayout root
 * with three ImageButtons, a ScatterChart and a TextView looked up by id. inflate builds the view
 * tree and always delegates to bind. bind checks the five ids in field order and either returns a
 * complete binding or throws, naming the first id it could not find. No setter exists; every field
 * is final and assigned once by the private constructor.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.ScatterChart;
import com.norrilin.healthy.R;

public final class FragmentBloodSugarDataTab3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final TextView tvDate;

  private FragmentBloodSugarDataTab3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull ScatterChart scatterChart,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.scatterChart = scatterChart;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodSugarDataTab3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated on its own: it is attached to nothing and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarDataTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the parent is only consulted
    // for layout params. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_data_tab_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarDataTab3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // btn_calendar is checked first, so if both it and tv_date are missing, the exception names
      // only btn_calendar.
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

      id = R.id.scatter_chart;
      ScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type throws a
      // ClassCastException here, even after all lookups have succeeded.
      return new FragmentBloodSugarDataTab3Binding((LinearLayout) rootView, btnCalendar, btnNext,
          btnPrevious, scatterChart, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
