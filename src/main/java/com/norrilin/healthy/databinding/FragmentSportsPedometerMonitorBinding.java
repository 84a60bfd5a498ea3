/*
 * Binds the fragment_sports_pedometer_monitor layout: inflate builds it, bind finds four required
 * descendants by id, and the private constructor stores them alongside the CoordinatorLayout root.
 * A missing view makes bind throw, so every returned binding has all four fields set.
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

public final class FragmentSportsPedometerMonitorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final TabLayout tabLayoutDate;

  @NonNull
  public final CenterTitleToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentSportsPedometerMonitorBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentSportsPedometerMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams but attaching is done manually, since inflate with attachToRoot
   * true returns parent rather than the new root; parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentSportsPedometerMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sports_pedometer_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsPedometerMonitorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id that is reported.
    int id;
    // Lookups run frame_content, frame_user, tab_layout_date, toolbar, so the first absent one in
    // that sequence is named.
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
      // The generic result is checked as CenterTitleToolbar, so another view type under toolbar
      // throws ClassCastException, not the missing-view error.
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentSportsPedometerMonitorBinding((CoordinatorLayout) rootView, frameContent,
          frameUser, tabLayoutDate, toolbar);
    }
    // Converts the failed id to package:type/entry form, ending in id/toolbar when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
