/*
 * Holds typed references to the children of an inflated card whose root is a CardView: an
 * ArcSeekBar, image views, relative-layout rows, text views and one plain View. The inflate
 * overloads build the tree and pass it to bind, which looks up each required child in a fixed
 * order and throws on the first one missing before constructing the binding. No nested binding is
 * involved here, so every field is a direct view reference. References are final and tied to the
 * single view tree they were bound from.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.arcseekbar.ArcSeekBar;
import com.norrilin.healthy.R;

public final class LayoutHealthAnalysisUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to CardView, so a root of another class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * ArcSeekBar comes from an external widget library; bind's lookup casts straight to it, so the
   * layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivStateBg;

  @NonNull
  public final RelativeLayout relImei;

  @NonNull
  public final RelativeLayout relResult;

  @NonNull
  public final RelativeLayout relResultValue;

  @NonNull
  public final RelativeLayout relState;

  @NonNull
  public final RelativeLayout relUser;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDataValidity;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStateTips;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWeight;

  /**
   * Typed as a plain View, so its lookup in bind can only fail by the view being absent, never by
   * a class mismatch.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is its only caller, and bind checks every argument for null before calling
   * it.
   */
  private LayoutHealthAnalysisUserBinding(@NonNull CardView rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivHistory, @NonNull ImageView ivStateBg, @NonNull RelativeLayout relImei,
      @NonNull RelativeLayout relResult, @NonNull RelativeLayout relResultValue,
      @NonNull RelativeLayout relState, @NonNull RelativeLayout relUser, @NonNull TextView tvAge,
      @NonNull TextView tvDataValidity, @NonNull TextView tvGender, @NonNull TextView tvHeight,
      @NonNull TextView tvImei, @NonNull TextView tvResult, @NonNull TextView tvStateTips,
      @NonNull TextView tvStateTitle, @NonNull TextView tvUnit, @NonNull TextView tvUsername,
      @NonNull TextView tvWeight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivHistory = ivHistory;
    this.ivStateBg = ivStateBg;
    this.relImei = relImei;
    this.relResult = relResult;
    this.relResultValue = relResultValue;
    this.relState = relState;
    this.relUser = relUser;
    this.tvAge = tvAge;
    this.tvDataValidity = tvDataValidity;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvImei = tvImei;
    this.tvResult = tvResult;
    this.tvStateTips = tvStateTips;
    this.tvStateTitle = tvStateTitle;
    this.tvUnit = tvUnit;
    this.tvUsername = tvUsername;
    this.tvWeight = tvWeight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params built from a parent.
   */
  @NonNull
  public static LayoutHealthAnalysisUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the inflater see the parent for layout params but never attach; the view is added
   * afterwards only when attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static LayoutHealthAnalysisUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_analysis_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAnalysisUserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here to the code after the block, so every later lookup is
    // skipped and its view never searched.
    missingId: {
      id = R.id.arcSeekBar;
      // The generic lookup is cast to the local's type on assignment, so a view with this id but
      // of a different class throws ClassCastException instead of reporting a missing id.
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_state_bg;
      ImageView ivStateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBg == null) {
        break missingId;
      }

      id = R.id.rel_imei;
      RelativeLayout relImei = ViewBindings.findChildViewById(rootView, id);
      if (relImei == null) {
        break missingId;
      }

      id = R.id.rel_result;
      RelativeLayout relResult = ViewBindings.findChildViewById(rootView, id);
      if (relResult == null) {
        break missingId;
      }

      id = R.id.rel_result_value;
      RelativeLayout relResultValue = ViewBindings.findChildViewById(rootView, id);
      if (relResultValue == null) {
        break missingId;
      }

      id = R.id.rel_state;
      RelativeLayout relState = ViewBindings.findChildViewById(rootView, id);
      if (relState == null) {
        break missingId;
      }

      id = R.id.rel_user;
      RelativeLayout relUser = ViewBindings.findChildViewById(rootView, id);
      if (relUser == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_data_validity;
      TextView tvDataValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValidity == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_state_tips;
      TextView tvStateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTips == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Last lookup in the sequence; if it fails, the message names view_line even though every
      // earlier child was found.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly: many parameters are TextView or
      // RelativeLayout, so a swap compiles yet wires fields to the wrong views.
      return new LayoutHealthAnalysisUserBinding((CardView) rootView, arcSeekBar, ivArrow, ivAvatar,
          ivHistory, ivStateBg, relImei, relResult, relResultValue, relState, relUser, tvAge,
          tvDataValidity, tvGender, tvHeight, tvImei, tvResult, tvStateTips, tvStateTitle, tvUnit,
          tvUsername, tvWeight, viewLine);
    }
    // id holds the id of the lookup that failed; for example, if the rows are found but tv_age is
    // not, id was last set to R.id.tv_age and getResourceName turns it into that entry's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view in lookup order only, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
