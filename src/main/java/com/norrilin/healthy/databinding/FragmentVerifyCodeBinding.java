/*
 * Wraps the fragment_verify_code layout, with a LinearLayout root and five required child views: a
 * confirm button, a code-entry field and three text views. inflate builds the tree and passes its
 * root to bind. bind resolves the children in order and throws with the resource name of the first
 * one missing, so a returned instance always holds all five views.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.norrilin.healthy.R;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final MNPasswordEditText edtCode;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private FragmentVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull MNPasswordEditText edtCode,
      @NonNull TextView tvMobileNum, @NonNull TextView tvResend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtCode = edtCode;
    this.tvMobileNum = tvMobileNum;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root; parent, when given, only supplies
    // LayoutParams, and attaching happens in the separate addView step.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_code;
      // The result is cast to MNPasswordEditText on assignment, so a view with edt_code of any
      // other class throws ClassCastException instead of reporting a missing view.
      MNPasswordEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups found a view; rootView must itself be a LinearLayout for
      // this cast.
      return new FragmentVerifyCodeBinding((LinearLayout) rootView, btnConfirm, edtCode,
          tvMobileNum, tvResend, tvTitle);
    }
    // With both edt_code and tv_title absent, the message names edt_code, since lookups stop at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
