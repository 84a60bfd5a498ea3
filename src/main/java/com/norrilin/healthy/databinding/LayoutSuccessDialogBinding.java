/*
 * Gives typed access to the success dialog layout: a LinearLayout root, an inner LinearLayout, two
 * TextViews and an ImageView. Callers get a binding either from inflate, which builds the view
 * tree and then calls bind, or by passing an existing root straight to bind. bind resolves every
 * child once and reports the first required ID it cannot find, so a binding that is returned
 * always has all of its fields set.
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

public final class LayoutSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dialogLayout2;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout dialogLayout2,
      @NonNull TextView dialogOk, @NonNull ImageView ivSuccess, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayout2 = dialogLayout2;
    this.dialogOk = dialogOk;
    this.ivSuccess = ivSuccess;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false lets the parent's layout params apply without
    // adding the view; addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // The root is taken as dialogLayout first, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup; the four lookups then run in field order, and the
    // first missing one among dialog_layout2, dialog_ok, iv_success and tv_dialog_title is the one
    // named in the message.
    missingId: {
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.dialog_layout2;
      LinearLayout dialogLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new LayoutSuccessDialogBinding((LinearLayout) rootView, dialogLayout, dialogLayout2,
          dialogOk, ivSuccess, tvDialogTitle);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/name
    // form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
