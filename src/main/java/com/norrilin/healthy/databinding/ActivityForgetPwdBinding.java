/*
 * Binds the forgot-password layout, whose only required view is the toolbar, to a typed field. The
 * inflate methods build the tree and hand its root to bind, which finds the toolbar by id or
 * throws, naming the missing id.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * A view binding for R.layout.activity_forget_pwd XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private ActivityForgetPwdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. When attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after the toolbar is found, so any other root
      // type fails with ClassCastException.
      return new ActivityForgetPwdBinding((CoordinatorLayout) rootView, toolbar);
    }
    // This is reached only when the toolbar lookup broke out, so id always holds R.id.toolbar
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
