/*
 * Wraps the inflated blood pressure monitor layout in a ViewBinding that holds only its root view.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrilin.healthy.R;

public final class ActivityBloodPressureMonitorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityBloodPressureMonitorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityBloodPressureMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This three-argument inflate has the signature BaseViewAdapter looks up by reflection and calls
   * with attach false.
   */
  @NonNull
  public static ActivityBloodPressureMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Passing the container while attaching false gives the root view layout params from the
    // parent without adding it; the explicit addView below does that only when asked.
    View inflatedView = inflater.inflate(R.layout.activity_blood_pressure_monitor, container, false);
    if (attachToParent) {
      container.addView(inflatedView);
    }
    return bind(inflatedView);
  }

  @NonNull
  public static ActivityBloodPressureMonitorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBloodPressureMonitorBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
