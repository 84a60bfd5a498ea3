/*
 * Binds the fragment_new_address layout, whose root is a CoordinatorLayout, to typed fields: a
 * confirm button, three edit texts, a relative layout with a text view, a SwitchCompat and a
 * CenterTitleToolbar. The inflate overloads create the view tree and pass it to bind, while bind
 * alone can wrap a tree created elsewhere. bind checks that every listed child exists before
 * calling the private constructor, so an instance either has all eight views or is never created.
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

public final class FragmentNewAddressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the CoordinatorLayout type.
   */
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
   * Arguments are assigned by position. Three are EditText, so swapping two of them in the call
   * from bind would still compile but would wire the wrong field.
   */
  private FragmentNewAddressBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtAddressDetail, @NonNull EditText edtMobileNum,
      @NonNull EditText edtName, @NonNull RelativeLayout relLocation,
      @NonNull SwitchCompat switchDefaultAddress, @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView tvLocation) {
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

  @NonNull
  public static FragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root. Attachment, when asked for,
    // happens through addView so the result stays the same either way.
    View root = inflater.inflate(R.layout.fragment_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child leaves this labelled block early with id set to the view that failed.
    // Lookups happen in declaration order, so a layout lacking both edt_name and tv_location
    // reports edt_name.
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
      SwitchCompat switchDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultAddress == null) {
        break missingId;
      }

      // The toolbar id is searched only inside rootView, so views with the same id in other
      // layouts never match here.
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

      // The cast needs the inflated root to be a CoordinatorLayout; any other root type fails with
      // ClassCastException even though every child was found.
      return new FragmentNewAddressBinding((CoordinatorLayout) rootView, btnConfirm,
          edtAddressDetail, edtMobileNum, edtName, relLocation, switchDefaultAddress, toolbar,
          tvLocation);
    }
    // Builds the error text from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
