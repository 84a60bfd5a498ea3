/*
 * Binds R.layout.layout_choose_gender_popup, a ConstraintLayout root with the rel_content
 * LinearLayout and the TextViews tv_confirm, tv_female and tv_male. inflate builds the tree and
 * passes it to bind, which resolves the four children in a fixed order and either builds the
 * holder or throws naming the first missing ID. Callers that already hold an inflated view can
 * skip inflate and call bind directly.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutChooseGenderPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout relContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  private LayoutChooseGenderPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout relContent, @NonNull TextView tvConfirm, @NonNull TextView tvFemale,
      @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.relContent = relContent;
    this.tvConfirm = tvConfirm;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseGenderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseGenderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. It is attached separately so
    // the root handed to bind is this layout's own view.
    View root = inflater.inflate(R.layout.layout_choose_gender_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseGenderPopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order here decides which ID the error names: rel_content, then tv_confirm,
    // tv_female and tv_male.
    missingId: {
      id = R.id.rel_content;
      LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, otherwise a ClassCastException is
      // thrown after all lookups pass.
      return new LayoutChooseGenderPopupBinding((ConstraintLayout) rootView, relContent, tvConfirm,
          tvFemale, tvMale);
    }
    // For example, if tv_female and tv_male are both missing, the break happens at tv_female, so
    // only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
