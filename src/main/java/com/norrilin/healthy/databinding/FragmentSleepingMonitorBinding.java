/*
 * Binds the sleep-monitor fragment layout, whose CoordinatorLayout root holds two FrameLayouts, a
 * date TabLayout and a CenterTitleToolbar. inflate builds the tree from
 * R.layout.fragment_sleeping_monitor and passes it to bind. bind finds the four children by id and
 * throws NullPointerException naming the first one that is missing.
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

public final class FragmentSleepingMonitorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This class places nothing in frameContent or frameUser. Anything shown in them is added by the
   * code using the binding.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final TabLayout tabLayoutDate;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentSleepingMonitorBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentSleepingMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepingMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly. Attaching happens through addView only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sleeping_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepingMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in order. A null result breaks out to the throw, with id still set to
    // the view that is absent.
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

      // The cast assumes the root is a CoordinatorLayout. Any other root type throws
      // ClassCastException after all four lookups have passed.
      return new FragmentSleepingMonitorBinding((CoordinatorLayout) rootView, frameContent,
          frameUser, tabLayoutDate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
