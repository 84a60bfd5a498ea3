/*
 * Binds the item_order layout, whose CardView root is also exposed as cardItem, together with a
 * cover image and six TextViews for name, subtitle, quantity, order number, actual payment and
 * date. bind finds the seven children by id in a fixed order and returns a binding only when every
 * one exists; otherwise it throws, naming the first missing id. Both inflate methods inflate the
 * layout and then call bind.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.item_order XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, assigned from the root by a cast rather than found by id.
   */
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvDate;

  /**
   * Private; bind passes the root twice, as rootView and as cardItem, along with the seven
   * looked-up children.
   */
  private ItemOrderBinding(@NonNull CardView rootView, @NonNull CardView cardItem, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvSubTitle, @NonNull TextView tvQuantity, @NonNull TextView tvOrderNumber, @NonNull TextView tvActualPayment, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvQuantity = tvQuantity;
    this.tvOrderNumber = tvOrderNumber;
    this.tvActualPayment = tvActualPayment;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup breaks out of this block with id naming the absent view, and the code
    // after the block reports it.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException.
      CardView cardItem = (CardView) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_actual_payment;
      TextView tvActualPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPayment == null) {
        // For example, if tv_actual_payment is absent, the message names it and tv_date is never
        // searched.
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ItemOrderBinding((CardView) rootView, cardItem, ivCover, tvName, tvSubTitle, tvQuantity, tvOrderNumber, tvActualPayment, tvDate);
    }
    // Maps the id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
