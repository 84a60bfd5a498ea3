/*
 * Gives typed access to the fragment_blood_sugar_monitor layout, which has a CoordinatorLayout
 * root holding two FrameLayouts, a TabLayout and a CenterTitleToolbar found by id. Both inflate
 * overloads inflate the tree and pass it to bind. bind resolves the four ids in order and returns
 * a binding only when none is missing; otherwise it throws. The private constructor stores each
 * view once in a final field, so callers get instances only through inflate or bind.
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

public final class FragmentBloodSugarMonitorBinding implements ViewBinding {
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

  private FragmentBloodSugarMonitorBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentBloodSugarMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Layout params come from the parent when one is given,
    // and the addView below attaches only if attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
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

      return new FragmentBloodSugarMonitorBinding((CoordinatorLayout) rootView, frameContent,
          frameUser, tabLayoutDate, toolbar);
    }
    // Turns the int id held at the break into its full resource name, such as package:id/toolbar
    // when the toolbar lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
