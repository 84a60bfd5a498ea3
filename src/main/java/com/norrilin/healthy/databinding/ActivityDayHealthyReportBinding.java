/*
 * Wraps the activity_day_healthy_report layout with no child fields: only the root is kept, typed
 * as a plain View, and bind does no id lookups.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrilin.healthy.R;

public final class ActivityDayHealthyReportBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityDayHealthyReportBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayHealthyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayHealthyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflate-then-bind path as the other bindings; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_day_healthy_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayHealthyReportBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a Java caller from passing null, so the argument is
    // checked at runtime; this is the only failure bind can report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDayHealthyReportBinding(rootView);
  }
}
