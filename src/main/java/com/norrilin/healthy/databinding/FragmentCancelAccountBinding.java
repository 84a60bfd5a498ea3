/*
 * Binds the cancel-account layout, a ScrollView root with a confirm Button and a CheckBox, so
 * callers reach both without lookups. inflate builds R.layout.fragment_cancel_account and hands
 * the root to bind. bind looks up btn_confirm first, then cb_cancel_account, and throws naming the
 * first one that is absent.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class FragmentCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbCancelAccount;

  private FragmentCancelAccountBinding(@NonNull ScrollView rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbCancelAccount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbCancelAccount = cbCancelAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancel_account, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_cancel_account;
      CheckBox cbCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbCancelAccount == null) {
        break missingId;
      }

      // Both child checks have passed by this point; the cast requires the root to be a
      // ScrollView.
      return new FragmentCancelAccountBinding((ScrollView) rootView, btnConfirm, cbCancelAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
