/*
 * Binds the set-target-steps popup layout: a RelativeLayout root holding a content LinearLayout, a
 * steps input, a confirm button, a close image and a tvRight TextView. inflate inflates the layout
 * and passes the root to bind, which checks the five required ids in order and throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutSetTargetStepsPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtSteps;

  @NonNull
  public final ImageView ivClose;

  /**
   * Despite its rel prefix this field is a LinearLayout; the generic lookup takes the type of the
   * variable it is assigned to, so a different view type under rel_content would fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout relContent;

  @NonNull
  public final TextView tvRight;

  private LayoutSetTargetStepsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtSteps, @NonNull ImageView ivClose,
      @NonNull LinearLayout relContent, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtSteps = edtSteps;
    this.ivClose = ivClose;
    this.relContent = relContent;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetTargetStepsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetTargetStepsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent while
    // still returning the root itself to bind.
    View root = inflater.inflate(R.layout.layout_set_target_steps_popup, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetTargetStepsPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_steps;
      EditText edtSteps = ViewBindings.findChildViewById(rootView, id);
      if (edtSteps == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rel_content;
      LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a RelativeLayout or this
      // cast throws.
      return new LayoutSetTargetStepsPopupBinding((RelativeLayout) rootView, btnConfirm, edtSteps,
          ivClose, relContent, tvRight);
    }
    // A missing edt_steps, for example, yields a message with its full resource name, and
    // iv_close, rel_content and tv_right are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
