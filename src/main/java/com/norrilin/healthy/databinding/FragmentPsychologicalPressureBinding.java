/*
 * Gives typed access to the fragment_psychological_pressure layout: a FrameLayout, a
 * CenterTitleToolbar and an included section wrapped in its own
 * LayoutHealthAnalysisVisceraBinding. inflate builds the tree and passes it to bind. bind resolves
 * the three children in order and throws on the first missing ID. Only then is the root cast to
 * CoordinatorLayout and the constructor called.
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

public final class FragmentPsychologicalPressureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * Holds a nested binding object rather than a View, so views inside the included section are
   * reached through this field.
   */
  @NonNull
  public final LayoutHealthAnalysisVisceraBinding layoutViscera;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentPsychologicalPressureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameUser, @NonNull LayoutHealthAnalysisVisceraBinding layoutViscera,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.frameUser = frameUser;
    this.layoutViscera = layoutViscera;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPsychologicalPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPsychologicalPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; attaching is done by addView below. That call requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_psychological_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPsychologicalPressureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.layout_viscera;
      // Looked up as a plain View because only the include's root is needed here. The null check
      // covers just that root, and the views inside it are left to the nested bind call on the
      // next line.
      View layoutViscera = ViewBindings.findChildViewById(rootView, id);
      if (layoutViscera == null) {
        break missingId;
      }
      // This nested bind runs before the toolbar lookup. So anything it throws surfaces before a
      // missing toolbar could be reported.
      LayoutHealthAnalysisVisceraBinding binding_layoutViscera = LayoutHealthAnalysisVisceraBinding.bind(layoutViscera);

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPsychologicalPressureBinding((CoordinatorLayout) rootView, frameUser,
          binding_layoutViscera, toolbar);
    }
    // id still holds whichever of the three IDs failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
