/*
 * Binds the mobile number change screen, whose view tree comes from
 * R.layout.fragment_modify_mobile_num. It finds a confirm button, two edit fields, two icons and a
 * text view by id. The inflate methods create the tree and call bind, which checks the six ids in
 * order and builds the instance only when none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a LinearLayout.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * Instances are made only by bind, so every public field is non-null for the binding's whole life.
 */
public final class FragmentModifyMobileNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final TextView tvGetCode;

  private FragmentModifyMobileNumBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtCode, @NonNull EditText edtMobile,
      @NonNull ImageView ivCode, @NonNull ImageView ivMobile, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.ivCode = ivCode;
    this.ivMobile = ivMobile;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentModifyMobileNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater; passing true with a
   * null parent throws on that call.
   */
  @NonNull
  public static FragmentModifyMobileNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modify_mobile_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyMobileNumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only after all six views are found; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentModifyMobileNumBinding((LinearLayout) rootView, btnConfirm, edtCode,
          edtMobile, ivCode, ivMobile, tvGetCode);
    }
    // Resolves the failed id to its resource name for the message, for example the name of
    // R.id.tv_get_code when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
