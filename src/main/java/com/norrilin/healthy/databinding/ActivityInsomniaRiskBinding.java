/*
 * Wraps the root of the activity_insomnia_risk layout and exposes no child views, so getRoot is
 * its only accessor. Both inflate overloads inflate the layout and hand the result to bind, which
 * accepts any non-null view as root.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrilin.healthy.R;

public final class ActivityInsomniaRiskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityInsomniaRiskBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityInsomniaRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsomniaRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    View inflatedView = inflater.inflate(R.layout.activity_insomnia_risk, container, false);
    if (attachToParent) {
      container.addView(inflatedView);
    }
    return bind(inflatedView);
  }

  @NonNull
  public static ActivityInsomniaRiskBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails fast with a named
    // exception instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityInsomniaRiskBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
