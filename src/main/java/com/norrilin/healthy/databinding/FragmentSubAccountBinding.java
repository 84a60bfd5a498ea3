/*
 * Wraps the fragment_sub_account layout and holds typed references to its ten required child
 * views, so callers reach them as fields instead of looking them up by ID. The inflate overloads
 * create the view tree and hand its root to bind. bind looks up each child in turn and builds the
 * object only when all of them are found. If any lookup fails, it throws with the resource name of
 * the first missing ID. Instances are immutable once built, and getRoot returns the ScrollView at
 * the top of the tree.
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

public final class FragmentSubAccountBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the concrete ScrollView type so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDisassociate;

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

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a built instance
   * is null.
   */
  private FragmentSubAccountBinding(@NonNull ScrollView rootView, @NonNull Button btnDisassociate,
      @NonNull ImageView ivAvatar, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceImei,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvFirmwareVersionNumber, @NonNull TextView tvMobileNum,
      @NonNull TextView tvSoftwareVersionNumber, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnDisassociate = btnDisassociate;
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

  @NonNull
  public static FragmentSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML root's own layout_* attributes have no parent to build
    // LayoutParams from, so whoever adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the inflater returns
    // the layout root itself rather than the parent; parent then only supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.fragment_sub_account, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubAccountBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_disassociate;
      // findChildViewById searches the views under rootView; on null the block is left with id
      // still holding this ID, which the message below reports.
      Button btnDisassociate = ViewBindings.findChildViewById(rootView, id);
      if (btnDisassociate == null) {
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

      // Reached only when all ten lookups succeeded; rootView itself must be a ScrollView or this
      // cast throws ClassCastException.
      return new FragmentSubAccountBinding((ScrollView) rootView, btnDisassociate, ivAvatar,
          tvDeviceId, tvDeviceImei, tvDeviceModel, tvDeviceName, tvFirmwareVersionNumber,
          tvMobileNum, tvSoftwareVersionNumber, tvUsername);
    }
    // Lookups run in the order written, so if both btn_disassociate and tv_username are absent,
    // the message names btn_disassociate; getResourceName yields a string of the form
    // package:id/btn_disassociate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
