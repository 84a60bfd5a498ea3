/*
 * Wraps one address list item whose root is a CardView; its children include a SwipeDeleteLayout,
 * check and edit icons, a wrapper, a content layout and four TextViews. bind fills ten view fields
 * from one root. The card is taken as the root itself, and the other nine are found by id in a
 * fixed order. Any missing one stops the lookups and throws with that id's resource name. inflate
 * only builds the tree, optionally attaches it, and delegates to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.SwipeDeleteLayout;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: the card is the root, not a child, so it is never looked up by id.
   */
  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final SwipeDeleteLayout swipe;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvItemDel;

  @NonNull
  public final TextView tvUsernamePhone;

  private ItemAddressBinding(@NonNull CardView rootView, @NonNull CardView cardAddress,
      @NonNull ImageView ivCheck, @NonNull ImageView ivEdit, @NonNull LinearLayout llWrapper,
      @NonNull RelativeLayout relContent, @NonNull SwipeDeleteLayout swipe,
      @NonNull TextView tvAddress, @NonNull TextView tvDefault, @NonNull TextView tvItemDel,
      @NonNull TextView tvUsernamePhone) {
    this.rootView = rootView;
    this.cardAddress = cardAddress;
    this.ivCheck = ivCheck;
    this.ivEdit = ivEdit;
    this.llWrapper = llWrapper;
    this.relContent = relContent;
    this.swipe = swipe;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvItemDel = tvItemDel;
    this.tvUsernamePhone = tvUsernamePhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the item layout params of the parent's
    // type; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The card is cast rather than looked up because findChildViewById searches only below the
      // root; a non-CardView root fails here with ClassCastException before any id is checked.
      CardView cardAddress = (CardView) rootView;

      // The first missing id in this order is the one reported: a layout lacking both iv_edit and
      // tv_address reports iv_edit.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_wrapper;
      LinearLayout llWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llWrapper == null) {
        break missingId;
      }

      id = R.id.rel_content;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeDeleteLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_item_del;
      TextView tvItemDel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDel == null) {
        break missingId;
      }

      id = R.id.tv_username_phone;
      TextView tvUsernamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernamePhone == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as cardAddress, so both fields
      // refer to the same CardView.
      return new ItemAddressBinding((CardView) rootView, cardAddress, ivCheck, ivEdit, llWrapper,
          relContent, swipe, tvAddress, tvDefault, tvItemDel, tvUsernamePhone);
    }
    // Only reached by a break, so id is always assigned to the lookup that failed and the message
    // names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
