/*
 * Wraps the root of layout_health_analysis_cold_heat_paraphrase, exposing no child views, so
 * binding only checks for null and casts the root to LinearLayout.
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

public final class LayoutHealthAnalysisColdHeatParaphraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHealthAnalysisColdHeatParaphraseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAnalysisColdHeatParaphraseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAnalysisColdHeatParaphraseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root, not the parent, is bound.
    View root = inflater.inflate(R.layout.layout_health_analysis_cold_heat_paraphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAnalysisColdHeatParaphraseBinding bind(@NonNull View rootView) {
    // The only check, since no child views are looked up; a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new LayoutHealthAnalysisColdHeatParaphraseBinding((LinearLayout) rootView);
  }
}
