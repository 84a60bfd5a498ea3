/*
 * Gives typed access to the fourteen child views and the CoordinatorLayout root of the
 * fragment_confirm_service_order layout. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each id in
 * a fixed order and throws a NullPointerException naming the first one not found, so a returned
 * binding never holds a null view. It looks up several of the same ids as the goods order binding,
 * such as btn_buy_now, toolbar and tv_total, alongside its own tv_contact, tv_mobile_num, tv_price
 * and tv_service_name.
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
 * The private constructor means bind is the only way to create one. Each public field refers to a
 * view inside the tree returned by getRoot.
 */
public final class FragmentConfirmServiceOrderBinding implements ViewBinding {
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
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout relAliPay;

  @NonNull
  public final RelativeLayout relWechatPay;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTotal;

  /**
   * Assigns the references as given; bind guarantees each one is non-null before it calls this.
   */
  private FragmentConfirmServiceOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnBuyNow, @NonNull CardView cardCover, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivGoods, @NonNull ImageView ivWechatPay, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout relAliPay, @NonNull RelativeLayout relWechatPay,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvContact,
      @NonNull TextView tvMobileNum, @NonNull TextView tvPrice, @NonNull TextView tvServiceName,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.cardCover = cardCover;
    this.ivAliPay = ivAliPay;
    this.ivGoods = ivGoods;
    this.ivWechatPay = ivWechatPay;
    this.llBottom = llBottom;
    this.relAliPay = relAliPay;
    this.relWechatPay = relWechatPay;
    this.toolbar = toolbar;
    this.tvContact = tvContact;
    this.tvMobileNum = tvMobileNum;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent. Attaching, when
    // requested, is done as a separate step below.
    View root = inflater.inflate(R.layout.fragment_confirm_service_order, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmServiceOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a null result breaks out with id still naming the absent
    // view. For example, a layout without tv_contact passes nine lookups and stops at the tenth,
    // and the exception then reports tv_contact.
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

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The layout root must be a CoordinatorLayout,
      // or this cast throws a ClassCastException.
      return new FragmentConfirmServiceOrderBinding((CoordinatorLayout) rootView, btnBuyNow,
          cardCover, ivAliPay, ivGoods, ivWechatPay, llBottom, relAliPay, relWechatPay, toolbar,
          tvContact, tvMobileNum, tvPrice, tvServiceName, tvTotal);
    }
    // Converts the failing id into its package:type/entry resource name, so the exception message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
