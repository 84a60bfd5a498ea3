/*
 * Binds the send-message dialog layout: a close button, a text input, name and title labels and a
 * send label. inflate inflates the layout and calls bind, which looks up each required child in a
 * fixed order and throws NullPointerException naming the first one that is missing. dialogLayout
 * is the root LinearLayout itself rather than a child found by id, so it and getRoot() return the
 * same view.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutSendMsgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Same object as rootView; bind fills it from the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dialogLayout2;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleTo;

  private LayoutSendMsgDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull LinearLayout dialogLayout,
      @NonNull LinearLayout dialogLayout2, @NonNull EditText edtContent, @NonNull TextView tvName,
      @NonNull TextView tvSend, @NonNull TextView tvTitleTo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogLayout = dialogLayout;
    this.dialogLayout2 = dialogLayout2;
    this.edtContent = edtContent;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTitleTo = tvTitleTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_send_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendMsgDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // btn_close is searched before the root is cast, so a missing close button is reported even
    // when the root is not a LinearLayout.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This cast fails with ClassCastException for a root that is not a LinearLayout, but only
      // after btn_close has been found.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      // From here on, each id is stored before its lookup so that the throw below can name it.
      id = R.id.dialog_layout2;
      LinearLayout dialogLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout2 == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title_to;
      TextView tvTitleTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTo == null) {
        break missingId;
      }

      return new LayoutSendMsgDialogBinding((LinearLayout) rootView, btnClose, dialogLayout,
          dialogLayout2, edtContent, tvName, tvSend, tvTitleTo);
    }
    // For instance, if edt_content is missing, tv_name, tv_send and tv_title_to are never searched
    // and the message names edt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
