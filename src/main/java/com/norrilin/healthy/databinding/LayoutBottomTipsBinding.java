/*
 * Binds R.layout.layout_bottom_tips, a RelativeLayout root with one TextView, tv_bottom, exposed
 * as a final field. The inflate overloads build the view tree and pass it to bind. With only one
 * required child, bind throws directly instead of using a shared error path.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutBottomTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBottom;

  private LayoutBottomTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added to the parent only if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTipsBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants for tv_bottom. If it is absent, the
    // exception message carries its resource name.
    int id = R.id.tv_bottom;
    TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
    if (tvBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
    // is thrown.
    return new LayoutBottomTipsBinding((RelativeLayout) rootView, tvBottom);
  }
}
