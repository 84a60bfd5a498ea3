/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, and holds the bottom navigation
 * view and the drawer's FrameLayout. bind builds the binding only when both children are found by
 * id; otherwise it throws with the name of the first missing one. Both inflate overloads end in
 * bind. The drawerLayout field is the root itself, so drawerLayout and getRoot return the same
 * object.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.activity_main XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frameDrawer;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout frameDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.bottomNavigation = bottomNavigation;
    this.frameDrawer = frameDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. With attachToParent true, the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is the drawer itself, so no lookup is needed, but a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each lookup, so a failed lookup leaves the missing view's id for the
      // message below.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // For example, if frame_drawer were missing, id would stay R.id.frame_drawer and the break
      // would skip the constructor.
      id = R.id.frame_drawer;
      FrameLayout frameDrawer = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawer == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, bottomNavigation, frameDrawer);
    }
    // This is reached only through a break, and getResourceName turns the id left in id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
