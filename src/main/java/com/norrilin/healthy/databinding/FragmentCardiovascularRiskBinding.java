/*
 * Binds the cardiovascular-risk fragment layout to typed fields, so callers reach its views
 * without their own lookups. inflate builds the view tree and always finishes in bind. bind finds
 * each required child by id and then calls the private constructor, which stores the results. The
 * included cardiovascular section is wrapped in its own binding object, so its inner views are
 * reached through layoutCardiovascular.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class FragmentCardiovascularRiskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
   * rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * Holds a binding object for the included section rather than the section's view.
   */
  @NonNull
  public final LayoutHealthAnalysisCardiovascularBinding layoutCardiovascular;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentCardiovascularRiskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameUser,
      @NonNull LayoutHealthAnalysisCardiovascularBinding layoutCardiovascular,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.frameUser = frameUser;
    this.layoutCardiovascular = layoutCardiovascular;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardiovascularRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardiovascularRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // suit parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_cardiovascular_risk, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException;
    // the one-argument inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardiovascularRiskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.layout_cardiovascular;
      View layoutCardiovascular = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardiovascular == null) {
        break missingId;
      }
      // The nested bind runs only after its view has been found, so an absent section is reported
      // as layout_cardiovascular before its inner lookups start.
      LayoutHealthAnalysisCardiovascularBinding binding_layoutCardiovascular = LayoutHealthAnalysisCardiovascularBinding.bind(layoutCardiovascular);

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException here
      // even when every child was found.
      return new FragmentCardiovascularRiskBinding((CoordinatorLayout) rootView, frameUser,
          binding_layoutCardiovascular, toolbar);
    }
    // getResourceName returns the id's full name in package:type/entry form, so a missing toolbar
    // gives a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
