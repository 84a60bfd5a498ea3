/*
 * Gives typed access to the views of the fragment_pass_login layout. Either inflate overload
 * builds the view tree and passes it to bind, or a caller can pass an already inflated tree to
 * bind directly. bind looks up twelve child views by ID in a fixed order and stops at the first
 * one it cannot find. Only after every lookup succeeds is the root cast to ScrollView and handed,
 * with the found views, to the private constructor. All fields are final, so an instance keeps the
 * same view references for its whole life.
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

public final class FragmentPassLoginBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnCodeLogin;

  @NonNull
  public final TextView btnForgetPass;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvTitle;

  private FragmentPassLoginBinding(@NonNull ScrollView rootView, @NonNull TextView btnCodeLogin,
      @NonNull TextView btnForgetPass, @NonNull Button btnLogin, @NonNull CheckBox cbTerms,
      @NonNull EditText edtMobile, @NonNull EditText edtPassword, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivWechat, @NonNull LinearLayout llBottom,
      @NonNull TextView tvOtherLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCodeLogin = btnCodeLogin;
    this.btnForgetPass = btnForgetPass;
    this.btnLogin = btnLogin;
    this.cbTerms = cbTerms;
    this.edtMobile = edtMobile;
    this.edtPassword = edtPassword;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivWechat = ivWechat;
    this.llBottom = llBottom;
    this.tvOtherLogin = tvOtherLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters and
    // attaching is left to addView below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pass_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup being tried. When a lookup returns null, break leaves
    // this labeled block and the code after it uses id to name the missing view. The label and the
    // String local below can both be called missingId because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.btn_code_login;
      // Returns null when no view below rootView has this ID. If a view is found but has the wrong
      // class, the assignment throws a ClassCastException instead.
      TextView btnCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeLogin == null) {
        break missingId;
      }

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

      id = R.id.cb_terms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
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

      // Reached only when all twelve lookups found a view. The cast throws a ClassCastException if
      // the tree's root is not a ScrollView.
      return new FragmentPassLoginBinding((ScrollView) rootView, btnCodeLogin, btnForgetPass,
          btnLogin, cbTerms, edtMobile, edtPassword, ivBg, ivLogo, ivWechat, llBottom,
          tvOtherLogin, tvTitle);
    }
    // Only the first missing ID in lookup order is reported. For example, if both btn_login and
    // cb_terms are absent, the block exits at btn_login and only that ID is named. getResourceName
    // returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
