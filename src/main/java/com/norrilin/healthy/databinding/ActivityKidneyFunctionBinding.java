/*
 * Wraps the root of the activity_kidney_function layout and exposes no child views, so getRoot is
 * its only accessor. Both inflate overloads inflate the layout and pass the result to bind, which
 * wraps any non-null view.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrilin.healthy.R;

public final class ActivityKidneyFunctionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityKidneyFunctionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityKidneyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidneyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Inflates against container only to resolve the root's layout params; attaching is done by
    // hand so that bind receives the layout's own root.
    View inflatedView = inflater.inflate(R.layout.activity_kidney_function, container, false);
    if (attachToParent) {
      container.addView(inflatedView);
    }
    return bind(inflatedView);
  }

  @NonNull
  public static ActivityKidneyFunctionBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityKidneyFunctionBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
