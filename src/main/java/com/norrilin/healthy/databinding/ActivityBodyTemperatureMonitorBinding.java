/*
 * Wraps the activity_body_temperature_monitor layout and holds only its root, because no child
 * views are bound. The root is a plain View, so bind takes a root of any view class, and the only
 * failure it reports is a null view. Both inflate overloads go through bind.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.activity_body_temperature_monitor XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivityBodyTemperatureMonitorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityBodyTemperatureMonitorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyTemperatureMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into LayoutParams, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyTemperatureMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. With attachToParent
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_body_temperature_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyTemperatureMonitorBinding bind(@NonNull View rootView) {
    // Callers of bind pass their own view, so null is rejected before construction.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBodyTemperatureMonitorBinding((View) rootView);
  }
}
