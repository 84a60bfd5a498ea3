/*
 * Exposes the activity_reset_pwd layout: a LinearLayout root with a CenterTitleToolbar, two
 * EditText fields (edtNewPassword and edtConfirmPassword) and a Button. inflate creates the tree
 * and passes it to bind. bind resolves the four children in a fixed order and either returns a
 * fully populated binding or throws.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * A view binding for R.layout.activity_reset_pwd XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterTitleToolbar toolbar;

  /**
   * Both EditText fields are separate views found under distinct ids; nothing here compares their
   * contents.
   */
  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final Button btnConfirm;

  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull CenterTitleToolbar toolbar, @NonNull EditText edtNewPassword, @NonNull EditText edtConfirmPassword, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.edtNewPassword = edtNewPassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in the order toolbar, edt_new_password, edt_confirm_password, btn_confirm.
    // The first that returns null ends the block with id still set to that view's id. If both
    // EditTexts were missing, only edt_new_password would be reported.
    missingId: {
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      EditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityResetPwdBinding((LinearLayout) rootView, toolbar, edtNewPassword, edtConfirmPassword, btnConfirm);
    }
    // getResourceName maps the saved id to its full resource name, so the exception message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
