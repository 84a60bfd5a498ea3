/*
 * Binds the password change screen's views, found by id in R.layout.fragment_modify_password: a
 * confirm button, code and password inputs, three icons and two text views. Inflating and binding
 * are separate steps, so an existing view tree can be passed straight to bind, while inflate
 * creates the tree first. bind checks the eight ids in order and throws a NullPointerException
 * naming the first one not found. Otherwise it builds the binding with the root cast to
 * LinearLayout.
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
 * Holds only final view references and keeps no other state.
 */
public final class FragmentModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private FragmentModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtCode, @NonNull EditText edtPassword, @NonNull ImageView ivCode,
      @NonNull ImageView ivEye, @NonNull ImageView ivPassword, @NonNull TextView tvGetCode,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.ivCode = ivCode;
    this.ivEye = ivEye;
    this.ivPassword = ivPassword;
    this.tvGetCode = tvGetCode;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and left detached.
   */
  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root with parent.addView, which needs parent to be non-null; the
   * inflater is never asked to attach, so the root is added at most once.
   */
  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPasswordBinding bind(@NonNull View rootView) {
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

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentModifyPasswordBinding((LinearLayout) rootView, btnConfirm, edtCode,
          edtPassword, ivCode, ivEye, ivPassword, tvGetCode, tvTips);
    }
    // Gives the name of whichever id failed, for example R.id.iv_eye when the first four views
    // were found and the fifth was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
