/*
 * Maps the activity_splash layout: a RelativeLayout root with a RelativeLayout relAd, an ImageView
 * ivAd, a Button btnAction and a TextView tvSkip. bind looks the four up by id in that order. The
 * constructor is reached only once every one is non-null, so callers can use the fields without
 * null checks.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.activity_splash XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is separate from rootView even though both are RelativeLayouts; it is found by id below
   * the root.
   */
  @NonNull
  public final RelativeLayout relAd;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relAd, @NonNull ImageView ivAd, @NonNull Button btnAction, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.relAd = relAd;
    this.ivAd = ivAd;
    this.btnAction = btnAction;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id and then searches. On a null result, break skips the remaining searches
    // and the constructor. For a layout missing only tv_skip, the first three lookups succeed and
    // the message is built from R.id.tv_skip.
    missingId: {
      id = R.id.rel_ad;
      RelativeLayout relAd = ViewBindings.findChildViewById(rootView, id);
      if (relAd == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ActivitySplashBinding((RelativeLayout) rootView, relAd, ivAd, btnAction, tvSkip);
    }
    // This is reached only by break. The exception names the first missing view by resource name
    // rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
