/*
 * Binds the fragment_address_list layout, exposing a CenterTitleToolbar, an AppCompatButton, a
 * RecyclerView and an ImageView under a LinearLayout root. The two inflate methods build the tree
 * and pass it to bind. bind resolves each child by id in a fixed order and either constructs the
 * binding with all of them or throws, naming the first id it could not find.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * A view binding for R.layout.fragment_address_list XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The result of findChildViewById is assigned to this type, so the layout's view with this id
   * must be a CenterTitleToolbar or the assignment throws ClassCastException.
   */
  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final AppCompatButton btnNewAddress;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final ImageView ivNoData;

  private FragmentAddressListBinding(@NonNull LinearLayout rootView, @NonNull CenterTitleToolbar toolbar, @NonNull AppCompatButton btnNewAddress, @NonNull RecyclerView rvAddress, @NonNull ImageView ivNoData) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnNewAddress = btnNewAddress;
    this.rvAddress = rvAddress;
    this.ivNoData = ivNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching, if requested, happens next
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the shared error path, leaving id set to the view that was
    // missing.
    missingId: {
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btn_new_address;
      AppCompatButton btnNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAddress == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      // For example, if toolbar and btn_new_address resolve but rv_address does not, the exception
      // names rv_address and iv_no_data is never looked up.
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      return new FragmentAddressListBinding((LinearLayout) rootView, toolbar, btnNewAddress, rvAddress, ivNoData);
    }
    // Resolves the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
