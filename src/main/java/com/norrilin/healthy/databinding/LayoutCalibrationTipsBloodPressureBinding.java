/*
 * Wraps R.layout.layout_calibration_tips_blood_pressure, whose only exposed view is its
 * LinearLayout root returned by getRoot. bind looks up no children, so the only failures are a
 * null view or a root that is not a LinearLayout.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrilin.healthy.R;

public final class LayoutCalibrationTipsBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCalibrationTipsBloodPressureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalibrationTipsBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalibrationTipsBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.layout_calibration_tips_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalibrationTipsBloodPressureBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCalibrationTipsBloodPressureBinding((LinearLayout) rootView);
  }
}
