/*
 * Binds the item_my_guardian layout: a LinearLayout root, reused as llItem, with an avatar image
 * and TextViews for username, mobile number and a disassociate label. bind resolves the four
 * children in a fixed order and returns a binding only when all of them exist. Otherwise it throws
 * NullPointerException with the first missing id. Both inflate methods end in bind.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.item_my_guardian XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ItemMyGuardianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvDisassociate;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemMyGuardianBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem, @NonNull ImageView ivAvatar, @NonNull TextView tvUsername, @NonNull TextView tvMobileNum, @NonNull TextView tvDisassociate) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.tvMobileNum = tvMobileNum;
    this.tvDisassociate = tvDisassociate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params; the view is not attached here.
    View root = inflater.inflate(R.layout.item_my_guardian, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGuardianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here with id still set, and the code after the block uses it for
    // the message.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tv_disassociate;
      TextView tvDisassociate = ViewBindings.findChildViewById(rootView, id);
      if (tvDisassociate == null) {
        // For example, if only tv_disassociate is absent, the three earlier lookups succeed and
        // the message names tv_disassociate.
        break missingId;
      }

      return new ItemMyGuardianBinding((LinearLayout) rootView, llItem, ivAvatar, tvUsername, tvMobileNum, tvDisassociate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
