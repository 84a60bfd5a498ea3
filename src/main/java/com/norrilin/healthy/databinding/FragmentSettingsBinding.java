/*
 * Gives typed access to the fragment_settings layout: a logout Button, four RelativeLayout rows
 * and three TextViews. inflate creates the tree and delegates to bind. bind finds the eight
 * children by ID in a fixed order and throws when the first one is missing. After all eight are
 * found, it casts the root to RelativeLayout and passes everything to the private constructor. The
 * fields are final, so each instance keeps the same views it was bound with.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. It is the view a caller adds to the screen, while the
   * other fields point into its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final RelativeLayout relModifyLoginPassword;

  @NonNull
  public final RelativeLayout relModifyMobileNum;

  @NonNull
  public final RelativeLayout relVersionUpdate;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvFiling;

  @NonNull
  public final TextView tvVersion;

  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogout,
      @NonNull RelativeLayout relAboutUs, @NonNull RelativeLayout relModifyLoginPassword,
      @NonNull RelativeLayout relModifyMobileNum, @NonNull RelativeLayout relVersionUpdate,
      @NonNull TextView tvCancelAccount, @NonNull TextView tvFiling, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.relAboutUs = relAboutUs;
    this.relModifyLoginPassword = relModifyLoginPassword;
    this.relModifyMobileNum = relModifyMobileNum;
    this.relVersionUpdate = relVersionUpdate;
    this.tvCancelAccount = tvCancelAccount;
    this.tvFiling = tvFiling;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only provides layout parameters. addView below
    // then needs that parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break the code below the block knows which ID
    // failed. The label shares its name with the String local without conflict, since labels live
    // in their own namespace.
    missingId: {
      id = R.id.btn_logout;
      // Returns null when no view below rootView has this ID. A view of another class throws a
      // ClassCastException here instead.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rel_about_us;
      RelativeLayout relAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (relAboutUs == null) {
        break missingId;
      }

      id = R.id.rel_modify_login_password;
      RelativeLayout relModifyLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (relModifyLoginPassword == null) {
        break missingId;
      }

      id = R.id.rel_modify_mobile_num;
      RelativeLayout relModifyMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (relModifyMobileNum == null) {
        break missingId;
      }

      id = R.id.rel_version_update;
      RelativeLayout relVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (relVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_filing;
      TextView tvFiling = ViewBindings.findChildViewById(rootView, id);
      if (tvFiling == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. A root that is not a RelativeLayout throws a
      // ClassCastException at this cast.
      return new FragmentSettingsBinding((RelativeLayout) rootView, btnLogout, relAboutUs,
          relModifyLoginPassword, relModifyMobileNum, relVersionUpdate, tvCancelAccount, tvFiling,
          tvVersion);
    }
    // Only the first gap in lookup order is named. For example, if rel_about_us and tv_version are
    // both missing, the message names rel_about_us, since the block is left at that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
