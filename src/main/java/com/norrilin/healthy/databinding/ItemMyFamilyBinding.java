/*
 * Binds the item_my_family layout. It keeps a LinearLayout root, exposed both through getRoot and
 * the llItem field, plus avatar, battery and signal images and username, type, battery and
 * wear-state texts. bind resolves seven children by id in a fixed order and fails on the first one
 * that is absent; the inflate methods inflate the layout and delegate to bind.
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
 * A view binding for R.layout.item_my_family XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ItemMyFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvStateWear;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as llItem.
   */
  private ItemMyFamilyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem, @NonNull ImageView ivAvatar, @NonNull TextView tvUsername, @NonNull TextView tvType, @NonNull ImageView ivBattery, @NonNull TextView tvBattery, @NonNull ImageView ivSignal, @NonNull TextView tvStateWear) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.tvType = tvType;
    this.ivBattery = ivBattery;
    this.tvBattery = tvBattery;
    this.ivSignal = ivSignal;
    this.tvStateWear = tvStateWear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below does the attaching and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as the item container, so there is no id lookup and no missing-view case
      // for it. A root that is not a LinearLayout throws ClassCastException here, before any
      // lookup.
      LinearLayout llItem = (LinearLayout) rootView;

      // From here each id is sought below the root; the first null breaks out with id left at that
      // id.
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        // For example, when iv_avatar through iv_battery resolve but tv_battery does not, the
        // message names tv_battery and iv_signal and tv_state_wear are never searched.
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.tv_state_wear;
      TextView tvStateWear = ViewBindings.findChildViewById(rootView, id);
      if (tvStateWear == null) {
        break missingId;
      }

      // Reached only when all seven children are found, so every public field is non-null.
      return new ItemMyFamilyBinding((LinearLayout) rootView, llItem, ivAvatar, tvUsername, tvType, ivBattery, tvBattery, ivSignal, tvStateWear);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
