/*
 * Binds the body-temperature monitor layout, whose root is a CoordinatorLayout, to two
 * FrameLayouts, a date TabLayout and a CenterTitleToolbar from the app's widget package. inflate
 * builds R.layout.fragment_body_temperature_monitor and passes the root to bind. bind checks each
 * id in turn and either returns a binding with all four fields set or throws, naming the first
 * missing view.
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

public final class FragmentBodyTemperatureMonitorBinding implements ViewBinding {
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

  private FragmentBodyTemperatureMonitorBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentBodyTemperatureMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyTemperatureMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the CoordinatorLayout that bind casts;
    // attaching happens in the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_body_temperature_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyTemperatureMonitorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The lookup order is frame_content, frame_user, tab_layout_date, then toolbar; id always
    // holds the last id tried, so a break reports that one.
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

      // The cast needs the layout root to be a CoordinatorLayout; any other root type throws a
      // ClassCastException even after all four views were found.
      return new FragmentBodyTemperatureMonitorBinding((CoordinatorLayout) rootView, frameContent,
          frameUser, tabLayoutDate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
