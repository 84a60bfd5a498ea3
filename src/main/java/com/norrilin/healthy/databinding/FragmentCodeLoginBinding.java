/*
 * Binds the code-login layout to typed fields for two EditTexts, a CheckBox, a Button, five
 * TextViews, three ImageViews and a LinearLayout, under a ScrollView root. inflate builds the tree
 * and always finishes in bind. bind looks up all thirteen children by id in a fixed order and
 * throws on the first one that is absent. The constructor is private, so every instance has every
 * field set and non-null.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class FragmentCodeLoginBinding implements ViewBinding {
  /**
   * The root is a ScrollView, which getRoot returns with that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as TextView, not Button, so bind accepts any TextView under this id; the same holds
   * for btnPassLogin.
   */
  @NonNull
  public final TextView btnForgetPass;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnPassLogin;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all thirteen lookups have returned non-null views.
   */
  private FragmentCodeLoginBinding(@NonNull ScrollView rootView, @NonNull TextView btnForgetPass,
      @NonNull Button btnLogin, @NonNull TextView btnPassLogin, @NonNull CheckBox cbTerms,
      @NonNull EditText edtCode, @NonNull EditText edtMobile, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivWechat, @NonNull LinearLayout llBottom,
      @NonNull TextView tvGetCode, @NonNull TextView tvOtherLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnForgetPass = btnForgetPass;
    this.btnLogin = btnLogin;
    this.btnPassLogin = btnPassLogin;
    this.cbTerms = cbTerms;
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivWechat = ivWechat;
    this.llBottom = llBottom;
    this.tvGetCode = tvGetCode;
    this.tvOtherLogin = tvOtherLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that bind always receives the inflated layout root; adding it to
    // parent is handled separately below.
    View root = inflater.inflate(R.layout.fragment_code_login, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records id before its lookup, so the error path can name exactly the view that
    // broke the chain.
    missingId: {
      id = R.id.btn_forget_pass;
      TextView btnForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPass == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_pass_login;
      TextView btnPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPassLogin == null) {
        break missingId;
      }

      id = R.id.cb_terms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      // If edt_code is present but edt_mobile is absent, the break here leaves id as
      // R.id.edt_mobile, and the message names it even if later views are also missing.
      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Each ImageView is looked up like any other child; bind treats none of them as optional.
      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here after
      // all the lookups pass.
      return new FragmentCodeLoginBinding((ScrollView) rootView, btnForgetPass, btnLogin,
          btnPassLogin, cbTerms, edtCode, edtMobile, ivBg, ivLogo, ivWechat, llBottom, tvGetCode,
          tvOtherLogin, tvTitle);
    }
    // The message joins the fixed prefix with the package:id/entry name, for example ending in
    // ":id/tv_get_code" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
