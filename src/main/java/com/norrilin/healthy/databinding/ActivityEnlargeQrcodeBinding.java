/*
 * Binds the enlarge-QR-code layout to typed fields. The inflate methods build the view tree from
 * the layout resource and pass its root to bind. bind looks up the required image view by id, then
 * either returns a binding or throws with the name of the id it could not find. The binding keeps
 * only final view references, which the private constructor sets once.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.activity_enlarge_qrcode XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivityEnlargeQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout relContent;

  private ActivityEnlargeQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull RelativeLayout relContent) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.relContent = relContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnlargeQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnlargeQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params, and the view
    // is added by hand below. A caller passing attachToParent true must therefore pass a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_enlarge_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnlargeQrcodeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // relContent is rootView itself, cast rather than looked up, so both fields refer to the
      // same view. A root that is not a RelativeLayout fails here with ClassCastException instead
      // of the missing-id error.
      RelativeLayout relContent = (RelativeLayout) rootView;

      return new ActivityEnlargeQrcodeBinding((RelativeLayout) rootView, ivQrCode, relContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
