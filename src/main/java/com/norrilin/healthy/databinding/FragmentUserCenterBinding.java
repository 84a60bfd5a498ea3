/*
 * Wraps the fragment_user_center layout, whose root is a CoordinatorLayout, and holds typed
 * references to twenty-nine required descendants. These cover a button, nine images, a linear
 * container, eight relative rows, a swipe-refresh container and nine text views. inflate builds
 * the tree and passes its root to bind. bind resolves each ID in a fixed order and stops at the
 * first one it cannot find, reporting that ID by resource name in a NullPointerException. Only a
 * fully resolved set of views is passed to the private constructor, so callers can use every field
 * without null checks. Instances keep no state beyond these final references.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as CoordinatorLayout so callers get the concrete
   * root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnEnterMall;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivHealthyFile;

  @NonNull
  public final ImageView ivHelpCenter;

  @NonNull
  public final ImageView ivMyFamily;

  @NonNull
  public final ImageView ivMyGuardian;

  @NonNull
  public final ImageView ivMyOrders;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final RelativeLayout relFeedback;

  @NonNull
  public final RelativeLayout relHealthyFile;

  @NonNull
  public final RelativeLayout relHelpCenter;

  @NonNull
  public final RelativeLayout relMall;

  @NonNull
  public final RelativeLayout relMyFamily;

  @NonNull
  public final RelativeLayout relMyGuardian;

  @NonNull
  public final RelativeLayout relMyOrders;

  @NonNull
  public final RelativeLayout relSettings;

  /**
   * Found by ID beneath the root, so this refresh container is a descendant of the
   * CoordinatorLayout rather than the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHealthyFile;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvMyFamily;

  @NonNull
  public final TextView tvMyGuardian;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvUsername;

  /**
   * Receives the root plus twenty-nine children in the same order bind resolves them; bind is the
   * only caller, so all thirty references are non-null.
   */
  private FragmentUserCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnEnterMall, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivHealthyFile,
      @NonNull ImageView ivHelpCenter, @NonNull ImageView ivMyFamily,
      @NonNull ImageView ivMyGuardian, @NonNull ImageView ivMyOrders, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSettings, @NonNull LinearLayout llQrCode,
      @NonNull RelativeLayout relFeedback, @NonNull RelativeLayout relHealthyFile,
      @NonNull RelativeLayout relHelpCenter, @NonNull RelativeLayout relMall,
      @NonNull RelativeLayout relMyFamily, @NonNull RelativeLayout relMyGuardian,
      @NonNull RelativeLayout relMyOrders, @NonNull RelativeLayout relSettings,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvFeedback,
      @NonNull TextView tvHealthyFile, @NonNull TextView tvHelpCenter,
      @NonNull TextView tvMobileNum, @NonNull TextView tvMyFamily, @NonNull TextView tvMyGuardian,
      @NonNull TextView tvMyOrders, @NonNull TextView tvSettings, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnEnterMall = btnEnterMall;
    this.ivAvatar = ivAvatar;
    this.ivFeedback = ivFeedback;
    this.ivHealthyFile = ivHealthyFile;
    this.ivHelpCenter = ivHelpCenter;
    this.ivMyFamily = ivMyFamily;
    this.ivMyGuardian = ivMyGuardian;
    this.ivMyOrders = ivMyOrders;
    this.ivQrCode = ivQrCode;
    this.ivSettings = ivSettings;
    this.llQrCode = llQrCode;
    this.relFeedback = relFeedback;
    this.relHealthyFile = relHealthyFile;
    this.relHelpCenter = relHelpCenter;
    this.relMall = relMall;
    this.relMyFamily = relMyFamily;
    this.relMyGuardian = relMyGuardian;
    this.relMyOrders = relMyOrders;
    this.relSettings = relSettings;
    this.swipeRefresh = swipeRefresh;
    this.tvFeedback = tvFeedback;
    this.tvHealthyFile = tvHealthyFile;
    this.tvHelpCenter = tvHelpCenter;
    this.tvMobileNum = tvMobileNum;
    this.tvMyFamily = tvMyFamily;
    this.tvMyGuardian = tvMyGuardian;
    this.tvMyOrders = tvMyOrders;
    this.tvSettings = tvSettings;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_* attributes are not turned into LayoutParams, so
    // the container that later adds the root provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the CoordinatorLayout root; any parent
    // passed in only supplies LayoutParams at this point.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers asking to attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_enter_mall;
      // findChildViewById is generic and its result is cast to the declared type on assignment; a
      // view with this ID but another class throws ClassCastException here instead of reaching the
      // missing-view message.
      AppCompatButton btnEnterMall = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterMall == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // iv_avatar is the same R.id constant FragmentSubAccountBinding looks up; that is fine
      // because each bind searches only its own rootView.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_healthy_file;
      ImageView ivHealthyFile = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthyFile == null) {
        break missingId;
      }

      id = R.id.iv_help_center;
      ImageView ivHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCenter == null) {
        break missingId;
      }

      id = R.id.iv_my_family;
      ImageView ivMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFamily == null) {
        break missingId;
      }

      id = R.id.iv_my_guardian;
      ImageView ivMyGuardian = ViewBindings.findChildViewById(rootView, id);
      if (ivMyGuardian == null) {
        break missingId;
      }

      id = R.id.iv_my_orders;
      ImageView ivMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrders == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      // The QR code area is a LinearLayout with its own ID, separate from iv_qr_code; both must be
      // present or binding stops here.
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.rel_feedback;
      RelativeLayout relFeedback = ViewBindings.findChildViewById(rootView, id);
      if (relFeedback == null) {
        break missingId;
      }

      id = R.id.rel_healthy_file;
      RelativeLayout relHealthyFile = ViewBindings.findChildViewById(rootView, id);
      if (relHealthyFile == null) {
        break missingId;
      }

      id = R.id.rel_help_center;
      RelativeLayout relHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (relHelpCenter == null) {
        break missingId;
      }

      id = R.id.rel_mall;
      RelativeLayout relMall = ViewBindings.findChildViewById(rootView, id);
      if (relMall == null) {
        break missingId;
      }

      id = R.id.rel_my_family;
      RelativeLayout relMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (relMyFamily == null) {
        break missingId;
      }

      id = R.id.rel_my_guardian;
      RelativeLayout relMyGuardian = ViewBindings.findChildViewById(rootView, id);
      if (relMyGuardian == null) {
        break missingId;
      }

      id = R.id.rel_my_orders;
      RelativeLayout relMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (relMyOrders == null) {
        break missingId;
      }

      id = R.id.rel_settings;
      RelativeLayout relSettings = ViewBindings.findChildViewById(rootView, id);
      if (relSettings == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // A null result exits with id set to swipe_refresh, even if later IDs such as tv_feedback
      // are also absent.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_healthy_file;
      TextView tvHealthyFile = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyFile == null) {
        break missingId;
      }

      id = R.id.tv_help_center;
      TextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tv_my_family;
      TextView tvMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFamily == null) {
        break missingId;
      }

      id = R.id.tv_my_guardian;
      TextView tvMyGuardian = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGuardian == null) {
        break missingId;
      }

      id = R.id.tv_my_orders;
      TextView tvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups return views; rootView must itself be a
      // CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentUserCenterBinding((CoordinatorLayout) rootView, btnEnterMall, ivAvatar,
          ivFeedback, ivHealthyFile, ivHelpCenter, ivMyFamily, ivMyGuardian, ivMyOrders, ivQrCode,
          ivSettings, llQrCode, relFeedback, relHealthyFile, relHelpCenter, relMall, relMyFamily,
          relMyGuardian, relMyOrders, relSettings, swipeRefresh, tvFeedback, tvHealthyFile,
          tvHelpCenter, tvMobileNum, tvMyFamily, tvMyGuardian, tvMyOrders, tvSettings, tvUsername);
    }
    // id holds the ID of the first failed lookup in written order: with iv_feedback and
    // tv_settings both missing, the message reads "Missing required view with ID: " followed by a
    // name of the form package:id/iv_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
