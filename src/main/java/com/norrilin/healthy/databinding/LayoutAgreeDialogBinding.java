/*
 * Gives typed access to the views of the layout_agree_dialog layout. Both inflate overloads build
 * the tree and pass its root to bind. bind finds four TextViews and one nested LinearLayout by id
 * and throws, naming the first that is missing. The root LinearLayout is stored both as rootView
 * and as dialogLayout, so dialogLayout2 is the only container found by id. Only bind calls the
 * private constructor, so every field of a returned binding is non-null.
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

public final class LayoutAgreeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAgree;

  /**
   * Not searched by id: bind assigns the root itself here, so dialogLayout and getRoot() are one
   * object.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  /**
   * Found by its own id, dialog_layout2, below the root; it is a separate view from dialogLayout.
   */
  @NonNull
  public final LinearLayout dialogLayout2;

  @NonNull
  public final TextView dialogNotAgree;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutAgreeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAgree,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout dialogLayout2,
      @NonNull TextView dialogNotAgree, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogAgree = dialogAgree;
    this.dialogLayout = dialogLayout;
    this.dialogLayout2 = dialogLayout2;
    this.dialogNotAgree = dialogNotAgree;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added with addView only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_agree_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // id is written before every lookup, so leaving by break keeps the failing id. For example,
    // with dialog_not_agree missing, dialog_agree and dialog_layout2 resolve and the message names
    // dialog_not_agree.
    missingId: {
      id = R.id.dialog_agree;
      TextView dialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgree == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after only dialog_agree has
      // been checked.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.dialog_layout2;
      LinearLayout dialogLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_not_agree;
      TextView dialogNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotAgree == null) {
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

      return new LayoutAgreeDialogBinding((LinearLayout) rootView, dialogAgree, dialogLayout,
          dialogLayout2, dialogNotAgree, tvDialogContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
