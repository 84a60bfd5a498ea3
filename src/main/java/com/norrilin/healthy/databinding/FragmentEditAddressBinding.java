/*
 * Binds the edit address form layout: a confirm button, three text inputs, a location row and its
 * label, a default-address switch and a toolbar. inflate turns the layout into a view tree and
 * passes its root to bind. bind looks up the eight ids under that root in order and throws
 * NullPointerException naming the first one that is missing. Only after all eight are found does
 * the private constructor run, so every public field is non-null, and getRoot returns the
 * CoordinatorLayout that holds them.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * The public final fields let callers read the inputs and the switch directly; the binding keeps
 * no state beyond these references.
 */
public final class FragmentEditAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtAddressDetail;

  @NonNull
  public final EditText edtMobileNum;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RelativeLayout relLocation;

  @NonNull
  public final SwitchCompat switchDefaultAddress;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvLocation;

  /**
   * Stores the eight views and the root as given; it is private so that bind's checks cannot be
   * skipped.
   */
  private FragmentEditAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtAddressDetail,
      @NonNull EditText edtMobileNum, @NonNull EditText edtName,
      @NonNull RelativeLayout relLocation, @NonNull SwitchCompat switchDefaultAddress,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtAddressDetail = edtAddressDetail;
    this.edtMobileNum = edtMobileNum;
    this.edtName = edtName;
    this.relLocation = relLocation;
    this.switchDefaultAddress = switchDefaultAddress;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent, so the root is neither attached nor
   * given layout params from a container.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated CoordinatorLayout rather than
    // parent; the optional attach follows by hand.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in field order. A tree holding every id except switch_default_address
   * passes five checks, then fails on the sixth, and the exception names that id.
   */
  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_address_detail;
      EditText edtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetail == null) {
        break missingId;
      }

      id = R.id.edt_mobile_num;
      EditText edtMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNum == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rel_location;
      RelativeLayout relLocation = ViewBindings.findChildViewById(rootView, id);
      if (relLocation == null) {
        break missingId;
      }

      id = R.id.switch_default_address;
      // If the view under this id is a widget other than SwitchCompat, the assignment throws
      // ClassCastException instead of reaching the null check.
      SwitchCompat switchDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new FragmentEditAddressBinding((CoordinatorLayout) rootView, btnConfirm,
          edtAddressDetail, edtMobileNum, edtName, relLocation, switchDefaultAddress, toolbar,
          tvLocation);
    }
    // getResourceName turns the id kept from the failed lookup into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
