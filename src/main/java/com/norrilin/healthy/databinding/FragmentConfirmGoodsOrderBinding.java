/*
 * Binds the fragment_confirm_goods_order layout to typed references, so callers can reach its
 * nineteen child views and its CoordinatorLayout root without looking each one up again. Callers
 * either use one of the two inflate overloads, which both end in bind, or pass an already inflated
 * tree straight to bind. bind resolves every required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding is only built when all
 * fields are non-null. Apart from these final view references the object keeps no state.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * Instances can only come from bind, because the constructor is private. Every public field points
 * to a view inside the tree that getRoot returns, so the fields are valid as long as that tree is.
 */
public final class FragmentConfirmGoodsOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivWechatPay;

  @NonNull
  public final LinearLayout llAddAddressAfter;

  @NonNull
  public final LinearLayout llAddAddressBefore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout relAliPay;

  @NonNull
  public final RelativeLayout relWechatPay;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUsernamePhone;

  /**
   * Stores the references without checking them, because bind has already rejected any null lookup
   * before it calls this constructor.
   */
  private FragmentConfirmGoodsOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnBuyNow, @NonNull CardView cardCover, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivGoods, @NonNull ImageView ivWechatPay,
      @NonNull LinearLayout llAddAddressAfter, @NonNull LinearLayout llAddAddressBefore,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout relAliPay,
      @NonNull RelativeLayout relWechatPay, @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress, @NonNull TextView tvGoodsDetail,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvTotal, @NonNull TextView tvUsernamePhone) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.cardCover = cardCover;
    this.ivAliPay = ivAliPay;
    this.ivGoods = ivGoods;
    this.ivWechatPay = ivWechatPay;
    this.llAddAddressAfter = llAddAddressAfter;
    this.llAddAddressBefore = llAddAddressBefore;
    this.llBottom = llBottom;
    this.relAliPay = relAliPay;
    this.relWechatPay = relWechatPay;
    this.toolbar = toolbar;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvQuantity = tvQuantity;
    this.tvTotal = tvTotal;
    this.tvUsernamePhone = tvUsernamePhone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is attached and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A parent, when one is given, still supplies layout params for that root, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_confirm_goods_order, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmGoodsOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still holds the missing view's id. For example, if R.id.iv_goods is
    // absent, the first three lookups succeed, the fourth breaks, and the error names iv_goods.
    // Only the first missing id in this order is reported, even if later ones are absent too.
    missingId: {
      id = R.id.btn_buy_now;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.card_cover;
      CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay;
      ImageView ivWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPay == null) {
        break missingId;
      }

      id = R.id.ll_add_address_after;
      LinearLayout llAddAddressAfter = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddressAfter == null) {
        break missingId;
      }

      id = R.id.ll_add_address_before;
      LinearLayout llAddAddressBefore = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddressBefore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rel_ali_pay;
      RelativeLayout relAliPay = ViewBindings.findChildViewById(rootView, id);
      if (relAliPay == null) {
        break missingId;
      }

      id = R.id.rel_wechat_pay;
      RelativeLayout relWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (relWechatPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail;
      TextView tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_username_phone;
      TextView tvUsernamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernamePhone == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the layout's root view
      // to be a CoordinatorLayout; any other root type fails here with a ClassCastException.
      return new FragmentConfirmGoodsOrderBinding((CoordinatorLayout) rootView, btnBuyNow, cardCover,
          ivAliPay, ivGoods, ivWechatPay, llAddAddressAfter, llAddAddressBefore, llBottom,
          relAliPay, relWechatPay, toolbar, tvAddAddress, tvAddress, tvGoodsDetail, tvGoodsName,
          tvGoodsPrice, tvQuantity, tvTotal, tvUsernamePhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
