/*
 * Wraps the activity_liver_function layout and holds only its CoordinatorLayout root, because no
 * child views are bound. Both inflate overloads end in bind, which rejects a null view and casts
 * the root to CoordinatorLayout.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.activity_liver_function XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivityLiverFunctionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityLiverFunctionBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiverFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root's layout attributes are not turned into
    // LayoutParams, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiverFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. With attachToParent true, addView
    // needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_liver_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiverFunctionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class fails this cast with ClassCastException.
    return new ActivityLiverFunctionBinding((CoordinatorLayout) rootView);
  }
}
