/*
 * Gives typed access to the account screen's views: two buttons, an avatar image and eight text
 * views for user and device details. The inflate methods build the tree from
 * R.layout.fragment_main_account and pass its root to bind. bind looks up all eleven ids in turn
 * and creates the binding only once each one is found. The first missing view stops the search and
 * is reported by resource name in a NullPointerException. The layout root must be a ScrollView,
 * because bind casts it to one.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * Each field is final and assigned only by the private constructor, so a binding always refers to
 * one fixed set of views.
 */
public final class FragmentMainAccountBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, narrowing the ViewBinding return type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceImei;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersionNumber;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvSoftwareVersionNumber;

  @NonNull
  public final TextView tvUsername;

  private FragmentMainAccountBinding(@NonNull ScrollView rootView, @NonNull Button btnBind,
      @NonNull Button btnUnbind, @NonNull ImageView ivAvatar, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceImei, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvFirmwareVersionNumber,
      @NonNull TextView tvMobileNum, @NonNull TextView tvSoftwareVersionNumber,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnUnbind = btnUnbind;
    this.ivAvatar = ivAvatar;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceImei = tvDeviceImei;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersionNumber = tvFirmwareVersionNumber;
    this.tvMobileNum = tvMobileNum;
    this.tvSoftwareVersionNumber = tvSoftwareVersionNumber;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, which leaves the root without
   * parent layout params.
   */
  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls parent.addView directly, so it must come with a non-null parent; the
   * inflater itself is always told not to attach, so the root is never added twice.
   */
  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // The labeled block lets every failed lookup share one error path below instead of repeating
    // the throw.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      Button btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_imei;
      TextView tvDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceImei == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version_number;
      TextView tvFirmwareVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tv_software_version_number;
      TextView tvSoftwareVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the cast throws
      // ClassCastException if rootView is not a ScrollView.
      return new FragmentMainAccountBinding((ScrollView) rootView, btnBind, btnUnbind, ivAvatar,
          tvDeviceId, tvDeviceImei, tvDeviceModel, tvDeviceName, tvFirmwareVersionNumber,
          tvMobileNum, tvSoftwareVersionNumber, tvUsername);
    }
    // Turns the numeric id into its package-qualified resource name, such as one ending in
    // id/tv_username when only the last lookup failed; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
