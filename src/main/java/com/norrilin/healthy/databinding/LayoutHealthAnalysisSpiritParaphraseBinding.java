/*
 * Binds a layout whose root is a LinearLayout and exposes no child views, so it carries only the
 * root; inflate builds the tree and bind wraps it.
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

public final class LayoutHealthAnalysisSpiritParaphraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHealthAnalysisSpiritParaphraseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAnalysisSpiritParaphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAnalysisSpiritParaphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_analysis_spirit_paraphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAnalysisSpiritParaphraseBinding bind(@NonNull View rootView) {
    // Explicit check despite the NonNull annotation, since annotations are not enforced at
    // runtime; with no children to look up, this and the LinearLayout cast below are the only ways
    // bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHealthAnalysisSpiritParaphraseBinding((LinearLayout) rootView);
  }
}
