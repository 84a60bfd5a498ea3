/*
 * Wraps the heart-rate monitor screen's layout, binding a toolbar, a date tab bar and two frame
 * containers to typed fields. inflate creates the view and passes it to bind. bind checks the four
 * ids in turn and either builds the binding or throws a NullPointerException naming the first
 * missing one. The root must be a CoordinatorLayout.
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

import com.google.android.material.tabs.TabLayout;
import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class FragmentHeartRateMonitorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * frameContent and frameUser are bound only as containers; the shown code adds nothing to them.
   */
  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final TabLayout tabLayoutDate;

  /**
   * Typed as the app's CenterTitleToolbar, so a view with this id of another class makes bind
   * throw a ClassCastException.
   */
  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentHeartRateMonitorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout frameUser,
      @NonNull TabLayout tabLayoutDate, @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.frameUser = frameUser;
    this.tabLayoutDate = tabLayoutDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout parameters here; attaching happens
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_heart_rate_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in this fixed order, and a break at any of them skips the return and reaches the
    // error code.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.tab_layout_date;
      TabLayout tabLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all four views were found; the cast fails for any root other than a
      // CoordinatorLayout.
      return new FragmentHeartRateMonitorBinding((CoordinatorLayout) rootView, frameContent,
          frameUser, tabLayoutDate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
