/*
 * Wraps the fragment_verify_mobile layout, with a LinearLayout root and four required children: a
 * clear control, a next button, a mobile-number input and a title. inflate builds the tree and
 * hands the root to bind. bind finds each child by ID and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class FragmentVerifyMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_clear is declared as an ImageView, so the layout's view with that ID must be an ImageView
   * or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final TextView tvTitle;

  private FragmentVerifyMobileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull AppCompatButton btnNext, @NonNull EditText edtMobile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.edtMobile = edtMobile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root; parent, if present, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_verify_mobile, parent, false);
    // A null parent here would fail on addView, so callers asking to attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyMobileBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four children found; the cast requires rootView to be a
      // LinearLayout.
      return new FragmentVerifyMobileBinding((LinearLayout) rootView, btnClear, btnNext, edtMobile,
          tvTitle);
    }
    // If btn_next and edt_mobile are both missing, the message names btn_next, the first ID
    // checked after btn_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
