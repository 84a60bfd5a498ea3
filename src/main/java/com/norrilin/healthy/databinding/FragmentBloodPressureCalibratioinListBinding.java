/*
 * Binds layout fragment_blood_pressure_calibratioin_list the same way: a CoordinatorLayout root
 * plus an ImageView, a RecyclerView and a toolbar, each required by bind before the private
 * constructor runs.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class FragmentBloodPressureCalibratioinListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ivNoData and rvList are both present in every built binding; nothing here decides which one is
   * visible, so callers toggle them.
   */
  @NonNull
  public final ImageView ivNoData;

  /**
   * The binding sets no adapter on rvList, so callers must supply one.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentBloodPressureCalibratioinListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivNoData, @NonNull RecyclerView rvList,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureCalibratioinListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it before bind
   * runs.
   */
  @NonNull
  public static FragmentBloodPressureCalibratioinListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blood_pressure_calibratioin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureCalibratioinListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The order is iv_no_data, rv_list, toolbar; the first one missing is the one named in the
      // exception.
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new FragmentBloodPressureCalibratioinListBinding((CoordinatorLayout) rootView, ivNoData,
          rvList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
