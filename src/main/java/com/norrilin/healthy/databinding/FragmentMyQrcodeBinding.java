/*
 * Gives typed, non-null access to the views of the fragment_my_qrcode layout, whose root is a
 * RelativeLayout holding a button, a card, an image view, two linear layouts and four text views.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both routes end in bind, which finds each child by id and builds an
 * instance through the private constructor. Every field is final and set once, so a binding stays
 * tied to the view tree it was built from; a new tree needs a new inflate or bind.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class FragmentMyQrcodeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoBind;

  @NonNull
  public final TextView tvOperatingProcedures;

  @NonNull
  public final TextView tvSavePicture;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvTitleQrCode;

  private FragmentMyQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBind,
      @NonNull CardView cardView, @NonNull ImageView ivQrCode, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGoBind, @NonNull TextView tvOperatingProcedures,
      @NonNull TextView tvSavePicture, @NonNull TextView tvShareWechat,
      @NonNull TextView tvTitleQrCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.cardView = cardView;
    this.ivQrCode = ivQrCode;
    this.llBottom = llBottom;
    this.llGoBind = llGoBind;
    this.tvOperatingProcedures = tvOperatingProcedures;
    this.tvSavePicture = tvSavePicture;
    this.tvShareWechat = tvShareWechat;
    this.tvTitleQrCode = tvTitleQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container, while false
    // keeps the returned view the layout's own root instead of parent; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_my_qrcode, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break id still holds the view that was
    // missing. The checks run in a fixed order and stop at the first gap: with both btn_bind and
    // iv_qr_code absent, only btn_bind is reported.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_go_bind;
      LinearLayout llGoBind = ViewBindings.findChildViewById(rootView, id);
      if (llGoBind == null) {
        break missingId;
      }

      id = R.id.tv_operating_procedures;
      TextView tvOperatingProcedures = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingProcedures == null) {
        break missingId;
      }

      id = R.id.tv_save_picture;
      TextView tvSavePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePicture == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_title_qr_code;
      TextView tvTitleQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQrCode == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast assumes the root is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new FragmentMyQrcodeBinding((RelativeLayout) rootView, btnBind, cardView, ivQrCode,
          llBottom, llGoBind, tvOperatingProcedures, tvSavePicture, tvShareWechat, tvTitleQrCode);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
