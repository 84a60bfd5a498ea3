/*
 * Inflates or wraps the fragment_blood_sugar_calibration_list layout and holds its ImageView,
 * RecyclerView and toolbar under a CoordinatorLayout root. The inflate overloads inflate the
 * layout detached, attach it only on request, and pass the root to bind. bind looks up the three
 * ids in order and either builds the holder or throws an exception naming the first missing id.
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

/**
 * Every public field is final and set only by the private constructor, which bind calls once all
 * three lookups have returned non-null views.
 */
public final class FragmentBloodSugarCalibrationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentBloodSugarCalibrationListBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentBloodSugarCalibrationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarCalibrationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always gets the layout root itself; the caller must give a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_calibration_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarCalibrationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_no_data, rv_list, toolbar. If both rv_list and toolbar are
    // missing, the exception names only rv_list.
    missingId: {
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

      // The cast requires the root given to bind to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new FragmentBloodSugarCalibrationListBinding((CoordinatorLayout) rootView, ivNoData,
          rvList, toolbar);
    }
    // Resolves the id stored by the step that broke out into its resource name, so the message
    // names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
