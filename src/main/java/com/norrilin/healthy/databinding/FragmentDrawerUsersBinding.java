/*
 * Binds the drawer's users layout, whose LinearLayout root holds an add icon, an add-family row
 * and a family list, to three final fields. inflate feeds the inflated root to bind, which must
 * find all three ids below that root before the private constructor runs.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class FragmentDrawerUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout relAddFamily;

  @NonNull
  public final RecyclerView rvMyFamily;

  /**
   * Assigns only; bind has already rejected any missing view.
   */
  private FragmentDrawerUsersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RelativeLayout relAddFamily, @NonNull RecyclerView rvMyFamily) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.relAddFamily = relAddFamily;
    this.rvMyFamily = rvMyFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false always returns the inflated LinearLayout, which bind needs.
   * When attachToParent is true the root is added to parent afterwards, so parent must not be null
   * in that case.
   */
  @NonNull
  public static FragmentDrawerUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drawer_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id records which lookup is running. If rel_add_family is missing, iv_add is found first, and
    // the break then leaves id at R.id.rel_add_family for the message below.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rel_add_family;
      RelativeLayout relAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (relAddFamily == null) {
        break missingId;
      }

      id = R.id.rv_my_family;
      RecyclerView rvMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFamily == null) {
        break missingId;
      }

      // Unlike the bindings whose root is a CoordinatorLayout, this one casts to LinearLayout, so
      // the layout's root must be one.
      return new FragmentDrawerUsersBinding((LinearLayout) rootView, ivAdd, relAddFamily,
          rvMyFamily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
