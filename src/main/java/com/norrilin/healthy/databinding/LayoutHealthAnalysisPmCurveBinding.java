/*
 * Binds the PM curve layout with a LinearLayout root and no exposed child views, so getRoot is its
 * only accessor. Both inflate methods funnel into bind, which checks for null and casts.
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

public final class LayoutHealthAnalysisPmCurveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHealthAnalysisPmCurveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAnalysisPmCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAnalysisPmCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent only shapes LayoutParams
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_health_analysis_pm_curve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAnalysisPmCurveBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null; any root other than a LinearLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHealthAnalysisPmCurveBinding((LinearLayout) rootView);
  }
}
