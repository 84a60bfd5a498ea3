/*
 * Binds a layout whose only required child is a RecyclerView, found by id in
 * R.layout.fragment_my_family under a ConstraintLayout root. inflate builds the tree and calls
 * bind, which either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * The single public field is final and non-null, set only through bind.
 */
public final class FragmentMyFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyFamily;

  private FragmentMyFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyFamily) {
    this.rootView = rootView;
    this.rvMyFamily = rvMyFamily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the root through parent.addView after inflation, so parent must
   * then be non-null.
   */
  @NonNull
  public static FragmentMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFamilyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.rv_my_family;
      RecyclerView rvMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFamily == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentMyFamilyBinding((ConstraintLayout) rootView, rvMyFamily);
    }
    // With a single lookup, id here is always R.id.rv_my_family.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
