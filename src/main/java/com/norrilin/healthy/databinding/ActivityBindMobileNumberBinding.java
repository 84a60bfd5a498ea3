/*
 * Wraps the activity_bind_mobile_number layout, with a LinearLayout root, and holds five required
 * children: the toolbar, the mobile and code inputs, the get-code text and the confirm button.
 * bind finds each child by id, and the constructor runs only when all five are found. The inflate
 * overloads inflate the layout, attach it when asked, and then pass the root to bind.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * A view binding for R.layout.activity_bind_mobile_number XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivityBindMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final Button btnConfirm;

  private ActivityBindMobileNumberBinding(@NonNull LinearLayout rootView, @NonNull CenterTitleToolbar toolbar, @NonNull EditText edtMobile, @NonNull EditText edtCode, @NonNull TextView tvGetCode, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.edtMobile = edtMobile;
    this.edtCode = edtCode;
    this.tvGetCode = tvGetCode;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent, because attachToRoot is false. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id, so when a view is missing the break leaves that id
    // behind for the error message.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the descendants of rootView for the id and returns null if none
      // matches.
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_code;
      // For example, if the layout had no edt_code, toolbar and edtMobile would be found, id would
      // be left as R.id.edt_code, and the break would skip the return below.
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This line runs only when all five lookups succeeded. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityBindMobileNumberBinding((LinearLayout) rootView, toolbar, edtMobile, edtCode, tvGetCode, btnConfirm);
    }
    // getResourceName turns the leftover id into its full resource name, so the exception names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
