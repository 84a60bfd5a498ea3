/*
 * Gives typed access to the tips dialog layout: a LinearLayout root, two inner LinearLayouts, an
 * ImageView and two TextViews. inflate builds the view tree and then calls bind, and bind can also
 * be given a root that was inflated elsewhere. bind looks up each child once and either returns a
 * binding with every field set or throws, naming the first required ID it could not find.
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

public final class LayoutTipsShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind takes the root itself for this field instead of
   * finding a child.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dialogLayout2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutTipsShowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout dialogLayout2,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayout2 = dialogLayout2;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params
    // here; the addView call below attaches the view and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tips_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsShowDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // Casting the root here means a root that is not a LinearLayout fails with
      // ClassCastException before any child is looked up.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      // The five lookups run in field order and stop at the first null; for example, if iv_close
      // and tv_dialog_title are both absent, the message names iv_close.
      id = R.id.dialog_layout2;
      LinearLayout dialogLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // Reached only when every lookup succeeds; the root is cast again for rootView, so rootView
      // and dialogLayout refer to one object.
      return new LayoutTipsShowDialogBinding((LinearLayout) rootView, dialogLayout, dialogLayout2,
          ivClose, llContent, tvDialogContent, tvDialogTitle);
    }
    // Only reachable through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
