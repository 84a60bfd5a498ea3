/*
 * Gives typed access to the root LinearLayout of R.layout.layout_blood_pressure_marker and its two
 * TextViews, so callers do not look the views up themselves. Both inflate overloads end in bind,
 * which looks up each child by ID and either builds the holder or throws, naming the view it could
 * not find.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutBloodPressureMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiastolicPressure;

  @NonNull
  public final TextView tvSystolicBloodPressure;

  private LayoutBloodPressureMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiastolicPressure, @NonNull TextView tvSystolicBloodPressure) {
    this.rootView = rootView;
    this.tvDiastolicPressure = tvDiastolicPressure;
    this.tvSystolicBloodPressure = tvSystolicBloodPressure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodPressureMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodPressureMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters.
    // Attaching happens below with addView, which means bind always gets the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_blood_pressure_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodPressureMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails jumps out of this labeled block to the shared error path, and id still
    // holds the ID that was being looked up when it failed.
    missingId: {
      id = R.id.tv_diastolic_pressure;
      TextView tvDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.tv_systolic_blood_pressure;
      TextView tvSystolicBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicBloodPressure == null) {
        break missingId;
      }

      return new LayoutBloodPressureMarkerBinding((LinearLayout) rootView, tvDiastolicPressure,
          tvSystolicBloodPressure);
    }
    // For example, if tv_diastolic_pressure is found but tv_systolic_blood_pressure is not, id is
    // R.id.tv_systolic_blood_pressure and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
