/*
 * Wraps the insomnia risk layout's CoordinatorLayout root together with a user frame, a toolbar
 * and a nested binding for an included sleep-analysis layout. The inflate overloads produce the
 * view, and bind finds the three children in order, throwing a NullPointerException named after
 * the first absent id.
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

public final class FragmentInsomniaRiskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * Another binding, not a view; the sleep section's views are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutHealthAnalysisSleepBinding layoutSleep;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentInsomniaRiskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameUser, @NonNull LayoutHealthAnalysisSleepBinding layoutSleep,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.frameUser = frameUser;
    this.layoutSleep = layoutSleep;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsomniaRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsomniaRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the value returned is the layout's top view, which bind casts;
    // attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insomnia_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsomniaRiskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.layout_sleep;
      // Found as a plain View and then wrapped by the included layout's binding class; this
      // wrapping runs before the toolbar lookup, even when the toolbar later proves missing.
      View layoutSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleep == null) {
        break missingId;
      }
      LayoutHealthAnalysisSleepBinding binding_layoutSleep = LayoutHealthAnalysisSleepBinding.bind(layoutSleep);

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that isn't a CoordinatorLayout fails
      // here with ClassCastException.
      return new FragmentInsomniaRiskBinding((CoordinatorLayout) rootView, frameUser,
          binding_layoutSleep, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
