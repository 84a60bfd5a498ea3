/*
 * Gives typed access to the views of the item_service_card layout, whose root is a CardView. Both
 * inflate overloads create the tree and pass its root to bind, which looks up twenty required
 * children by id in a fixed order and throws on the first one that is absent. The root itself
 * fills both rootView and cardContent. Only bind reaches the private constructor, so a returned
 * binding holds no null views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.arcseekbar.ArcSeekBar;
import com.norrilin.healthy.R;

public final class ItemServiceCardBinding implements ViewBinding {
  /**
   * Root view passed to bind and returned by getRoot; the same object is also stored in
   * cardContent.
   */
  @NonNull
  private final CardView rootView;

  /**
   * View type from the com.king.view.arcseekbar library. Its lookup is the first in bind, so a
   * layout lacking it is reported before any other missing view.
   */
  @NonNull
  public final ArcSeekBar arcSeekBar;

  /**
   * Not found by id: bind assigns the cast root here, so cardContent and getRoot() are one object.
   */
  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout llSeekBarText;

  @NonNull
  public final LinearLayout llStateGoCalibrate;

  @NonNull
  public final LinearLayout llStateModeling;

  @NonNull
  public final LinearLayout llStateNotActivate;

  @NonNull
  public final LinearLayout llStateNotBind;

  @NonNull
  public final LinearLayout llStateWithValue;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final RelativeLayout relSeekBar;

  @NonNull
  public final RelativeLayout relStateEmptyData;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Declared as AppCompatTextView rather than TextView, like the other AppCompatTextView fields,
   * so the matching views in the layout must be of that type.
   */
  @NonNull
  public final AppCompatTextView tvSeekBarValue;

  @NonNull
  public final AppCompatTextView tvSeekBarValue2;

  @NonNull
  public final TextView tvStateGoCalibrate;

  @NonNull
  public final AppCompatTextView tvStateSubValue;

  @NonNull
  public final AppCompatTextView tvStateSubValue2;

  @NonNull
  public final AppCompatTextView tvStateValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the twenty looked-up views. Argument order must match the call at the end
   * of bind, since many parameters share a type and a swap would still compile; for example, six
   * LinearLayout parameters sit in a row.
   */
  private ItemServiceCardBinding(@NonNull CardView rootView, @NonNull ArcSeekBar arcSeekBar,
      @NonNull CardView cardContent, @NonNull ImageView ivService,
      @NonNull LinearLayout llSeekBarText, @NonNull LinearLayout llStateGoCalibrate,
      @NonNull LinearLayout llStateModeling, @NonNull LinearLayout llStateNotActivate,
      @NonNull LinearLayout llStateNotBind, @NonNull LinearLayout llStateWithValue,
      @NonNull RelativeLayout relBottom, @NonNull RelativeLayout relRight,
      @NonNull RelativeLayout relSeekBar, @NonNull RelativeLayout relStateEmptyData,
      @NonNull TextView tvIntroduce, @NonNull AppCompatTextView tvSeekBarValue,
      @NonNull AppCompatTextView tvSeekBarValue2, @NonNull TextView tvStateGoCalibrate,
      @NonNull AppCompatTextView tvStateSubValue, @NonNull AppCompatTextView tvStateSubValue2,
      @NonNull AppCompatTextView tvStateValue, @NonNull TextView tvTitle) {
    // Each assignment stores a view found in bind. Nothing here checks for null, so the non-null
    // guarantee rests on bind.
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.cardContent = cardContent;
    this.ivService = ivService;
    this.llSeekBarText = llSeekBarText;
    this.llStateGoCalibrate = llStateGoCalibrate;
    this.llStateModeling = llStateModeling;
    this.llStateNotActivate = llStateNotActivate;
    this.llStateNotBind = llStateNotBind;
    this.llStateWithValue = llStateWithValue;
    this.relBottom = relBottom;
    this.relRight = relRight;
    this.relSeekBar = relSeekBar;
    this.relStateEmptyData = relStateEmptyData;
    this.tvIntroduce = tvIntroduce;
    this.tvSeekBarValue = tvSeekBarValue;
    this.tvSeekBarValue2 = tvSeekBarValue2;
    this.tvStateGoCalibrate = tvStateGoCalibrate;
    this.tvStateSubValue = tvStateSubValue;
    this.tvStateSubValue2 = tvStateSubValue2;
    this.tvStateValue = tvStateValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower CardView return type, so callers get
   * CardView methods without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each step stores the id before searching, so a break leaves the failing id behind. For
    // example, with rel_right absent, the nine lookups from arcSeekBar through rel_bottom plus the
    // root cast succeed, and the message names rel_right.
    missingId: {
      id = R.id.arcSeekBar;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // which each null check below relies on.
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a CardView; it runs after only the arcSeekBar
      // lookup.
      CardView cardContent = (CardView) rootView;

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ll_seekBar_text;
      LinearLayout llSeekBarText = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBarText == null) {
        break missingId;
      }

      id = R.id.ll_state_go_calibrate;
      LinearLayout llStateGoCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (llStateGoCalibrate == null) {
        break missingId;
      }

      id = R.id.ll_state_modeling;
      LinearLayout llStateModeling = ViewBindings.findChildViewById(rootView, id);
      if (llStateModeling == null) {
        break missingId;
      }

      id = R.id.ll_state_not_activate;
      LinearLayout llStateNotActivate = ViewBindings.findChildViewById(rootView, id);
      if (llStateNotActivate == null) {
        break missingId;
      }

      id = R.id.ll_state_not_bind;
      LinearLayout llStateNotBind = ViewBindings.findChildViewById(rootView, id);
      if (llStateNotBind == null) {
        break missingId;
      }

      id = R.id.ll_state_with_value;
      LinearLayout llStateWithValue = ViewBindings.findChildViewById(rootView, id);
      if (llStateWithValue == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.rel_right;
      RelativeLayout relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.rel_seekBar;
      RelativeLayout relSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (relSeekBar == null) {
        break missingId;
      }

      id = R.id.rel_state_empty_data;
      RelativeLayout relStateEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (relStateEmptyData == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_seekBar_value;
      AppCompatTextView tvSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarValue == null) {
        break missingId;
      }

      id = R.id.tv_seekBar_value_2;
      AppCompatTextView tvSeekBarValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarValue2 == null) {
        break missingId;
      }

      id = R.id.tv_state_go_calibrate;
      TextView tvStateGoCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvStateGoCalibrate == null) {
        break missingId;
      }

      id = R.id.tv_state_sub_value;
      AppCompatTextView tvStateSubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSubValue == null) {
        break missingId;
      }

      id = R.id.tv_state_sub_value_2;
      AppCompatTextView tvStateSubValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSubValue2 == null) {
        break missingId;
      }

      id = R.id.tv_state_value;
      AppCompatTextView tvStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStateValue == null) {
        break missingId;
      }

      // Last lookup: if tv_title is absent, every other view was found and the error names
      // tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all twenty lookups succeeded, so each local passed here is non-null.
      return new ItemServiceCardBinding((CardView) rootView, arcSeekBar, cardContent, ivService,
          llSeekBarText, llStateGoCalibrate, llStateModeling, llStateNotActivate, llStateNotBind,
          llStateWithValue, relBottom, relRight, relSeekBar, relStateEmptyData, tvIntroduce,
          tvSeekBarValue, tvSeekBarValue2, tvStateGoCalibrate, tvStateSubValue, tvStateSubValue2,
          tvStateValue, tvTitle);
    }
    // Only reached by a break; getResourceName turns the stored numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
