/*
 * Gives typed access to the warning dialog layout: a LinearLayout root, an inner LinearLayout, an
 * ImageView and two TextViews. inflate builds the view tree and then calls bind, and bind can also
 * be called on an existing root. bind finds each child once, so the fields stay fixed, and it
 * throws naming the first required ID that is absent instead of returning a partly filled binding.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind uses the root itself for this field.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dialogLayout2;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDialogContent;

  private LayoutWarningDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout dialogLayout2,
      @NonNull ImageView ivInfo, @NonNull TextView tvClose, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayout2 = dialogLayout2;
    this.ivInfo = ivInfo;
    this.tvClose = tvClose;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params only; the addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // Casting the root first means a root of another type fails with ClassCastException before
      // any lookup; the four lookups after it run in field order, so when iv_info and tv_close are
      // both absent, iv_info is reported.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.dialog_layout2;
      LinearLayout dialogLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      return new LayoutWarningDialogBinding((LinearLayout) rootView, dialogLayout, dialogLayout2,
          ivInfo, tvClose, tvDialogContent);
    }
    // Runs only after a break; id then holds the failing ID, which getResourceName turns into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
