/*
 * Binds an image view and a RecyclerView from R.layout.fragment_my_guardian under a
 * ConstraintLayout root. inflate creates the tree and bind looks up the two ids in order. The
 * binding is built only when both views exist; otherwise bind throws a NullPointerException with
 * the missing id's resource name.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * Fields are final and set once, so a binding stays tied to the views found at bind time.
 */
public final class FragmentMyGuardianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvMyGuardian;

  private FragmentMyGuardianBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData,
      @NonNull RecyclerView rvMyGuardian) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rvMyGuardian = rvMyGuardian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false.
   */
  @NonNull
  public static FragmentMyGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent.addView is called directly when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentMyGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGuardianBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv_my_guardian;
      RecyclerView rvMyGuardian = ViewBindings.findChildViewById(rootView, id);
      if (rvMyGuardian == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentMyGuardianBinding((ConstraintLayout) rootView, ivNoData, rvMyGuardian);
    }
    // id is R.id.iv_no_data if the first lookup failed, or R.id.rv_my_guardian if only the second
    // did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
