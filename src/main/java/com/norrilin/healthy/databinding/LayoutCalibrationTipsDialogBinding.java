/*
 * Gives typed access to R.layout.layout_calibration_tips_dialog: its LinearLayout root, two nested
 * LinearLayouts and three TextViews. inflate creates the view tree and passes it to bind, which
 * resolves five children in a fixed order and throws on the first one missing. The root itself is
 * exposed twice, as the private rootView returned by getRoot and as the public dialogLayout field,
 * so both refer to one object.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutCalibrationTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view object as rootView, because bind casts the root itself into this field
   * instead of looking it up.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dialogLayout2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCalibrate;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutCalibrationTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout dialogLayout2,
      @NonNull LinearLayout llContent, @NonNull TextView tvCalibrate,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayout2 = dialogLayout2;
    this.llContent = llContent;
    this.tvCalibrate = tvCalibrate;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalibrationTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalibrationTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind always receives the dialog's own root
    // view.
    View root = inflater.inflate(R.layout.layout_calibration_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalibrationTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for dialogLayout, because the root view fills this field. A root that
      // is not a LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      // Children are checked in the order dialog_layout2, ll_content, tv_calibrate,
      // tv_dialog_content, tv_dialog_title. The first one absent ends the block, and later ones
      // are not checked.
      id = R.id.dialog_layout2;
      LinearLayout dialogLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_calibrate;
      TextView tvCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new LayoutCalibrationTipsDialogBinding((LinearLayout) rootView, dialogLayout,
          dialogLayout2, llContent, tvCalibrate, tvDialogContent, tvDialogTitle);
    }
    // For example, if only tv_dialog_content is missing, the first three lookups succeed, id
    // becomes R.id.tv_dialog_content, and the break lands here with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
