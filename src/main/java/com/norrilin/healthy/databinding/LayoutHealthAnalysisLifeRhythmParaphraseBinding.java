/*
 * Binds the life-rhythm paraphrase layout, whose root is a LinearLayout and which exposes no child
 * views, so the binding holds only that root. Both inflate methods end in bind, which null-checks
 * the view and casts it.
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

public final class LayoutHealthAnalysisLifeRhythmParaphraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHealthAnalysisLifeRhythmParaphraseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAnalysisLifeRhythmParaphraseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAnalysisLifeRhythmParaphraseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_health_analysis_life_rhythm_paraphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAnalysisLifeRhythmParaphraseBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below and yield a binding whose getRoot returns
    // null; a non-null root of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHealthAnalysisLifeRhythmParaphraseBinding((LinearLayout) rootView);
  }
}
