/*
 * Binds the role-choice layout to typed fields for a toolbar, two cards, an image, a radio group
 * with two radio buttons, a relative layout, five text views and a button. inflate builds the tree
 * and always finishes in bind. bind looks up all fourteen children by id in a fixed order and
 * throws on the first one that is absent. The constructor is private and reached only from bind,
 * so every instance has every field set and non-null.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class FragmentChooseRoleBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; getRoot hands it out with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardRole;

  @NonNull
  public final CardView cardWatch;

  @NonNull
  public final ImageView ivWatch;

  /**
   * Each radio button is found by its own id anywhere under the root, separately from rgRole; bind
   * does not check that either one sits inside that group.
   */
  @NonNull
  public final RadioButton rbGuardian;

  @NonNull
  public final RadioButton rbMySelf;

  @NonNull
  public final RelativeLayout relRelationOptions;

  @NonNull
  public final RadioGroup rgRole;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceOwner;

  @NonNull
  public final TextView tvTitleChooseRelation;

  @NonNull
  public final TextView tvTitleRole;

  /**
   * Only bind calls this constructor, and it does so after all fourteen lookups have returned
   * non-null views.
   */
  private FragmentChooseRoleBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardRole, @NonNull CardView cardWatch, @NonNull ImageView ivWatch,
      @NonNull RadioButton rbGuardian, @NonNull RadioButton rbMySelf,
      @NonNull RelativeLayout relRelationOptions, @NonNull RadioGroup rgRole,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceOwner,
      @NonNull TextView tvTitleChooseRelation, @NonNull TextView tvTitleRole) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardRole = cardRole;
    this.cardWatch = cardWatch;
    this.ivWatch = ivWatch;
    this.rbGuardian = rbGuardian;
    this.rbMySelf = rbMySelf;
    this.relRelationOptions = relRelationOptions;
    this.rgRole = rgRole;
    this.toolbar = toolbar;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOwner = tvDeviceOwner;
    this.tvTitleChooseRelation = tvTitleChooseRelation;
    this.tvTitleRole = tvTitleRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the layout's own root, not the parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_choose_role, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break fires, id still names the view that was
    // not found.
    missingId: {
      // The lookup order decides the error: if both btn_next and tv_title_role are absent, the
      // first check breaks and the message names btn_next.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_role;
      CardView cardRole = ViewBindings.findChildViewById(rootView, id);
      if (cardRole == null) {
        break missingId;
      }

      id = R.id.card_watch;
      CardView cardWatch = ViewBindings.findChildViewById(rootView, id);
      if (cardWatch == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.rb_guardian;
      RadioButton rbGuardian = ViewBindings.findChildViewById(rootView, id);
      if (rbGuardian == null) {
        break missingId;
      }

      id = R.id.rb_my_self;
      RadioButton rbMySelf = ViewBindings.findChildViewById(rootView, id);
      if (rbMySelf == null) {
        break missingId;
      }

      id = R.id.rel_relation_options;
      RelativeLayout relRelationOptions = ViewBindings.findChildViewById(rootView, id);
      if (relRelationOptions == null) {
        break missingId;
      }

      id = R.id.rg_role;
      RadioGroup rgRole = ViewBindings.findChildViewById(rootView, id);
      if (rgRole == null) {
        break missingId;
      }

      // The result is cast to CenterTitleToolbar on assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the null check.
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_owner;
      TextView tvDeviceOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOwner == null) {
        break missingId;
      }

      id = R.id.tv_title_choose_relation;
      TextView tvTitleChooseRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChooseRelation == null) {
        break missingId;
      }

      id = R.id.tv_title_role;
      TextView tvTitleRole = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRole == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws ClassCastException here after all the
      // lookups have succeeded.
      return new FragmentChooseRoleBinding((LinearLayout) rootView, btnNext, cardRole, cardWatch,
          ivWatch, rbGuardian, rbMySelf, relRelationOptions, rgRole, toolbar, tvDeviceId,
          tvDeviceName, tvDeviceOwner, tvTitleChooseRelation, tvTitleRole);
    }
    // The resource name has the form package:id/entry, so an absent rg_role produces "Missing
    // required view with ID: " followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
