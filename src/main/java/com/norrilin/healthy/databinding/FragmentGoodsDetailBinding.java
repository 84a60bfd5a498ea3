/*
 * Holds typed references to the seventeen views of a goods-detail screen whose root is a
 * CoordinatorLayout: a banner, quantity buttons, merchant info, text fields, a specification list
 * and a web view. Both inflate methods funnel into bind. It resolves every view by ID in a fixed
 * order and stops at the first one it cannot find, so a caller gets either a complete binding or
 * an exception naming one missing ID. Fields are final and set once in the private constructor.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;
import com.youth.banner.Banner;

public final class FragmentGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final AppCompatButton btnMinus;

  @NonNull
  public final ImageView ivMerchant;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final RecyclerView rvSpecification;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final WebView webView;

  private FragmentGoodsDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnBuyNow,
      @NonNull AppCompatButton btnMinus, @NonNull ImageView ivMerchant,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llWeb,
      @NonNull RecyclerView rvSpecification, @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView tvCount, @NonNull TextView tvIntroduce, @NonNull TextView tvMerchant,
      @NonNull TextView tvName, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity, @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAdd = btnAdd;
    this.btnBuyNow = btnBuyNow;
    this.btnMinus = btnMinus;
    this.ivMerchant = ivMerchant;
    this.llBottom = llBottom;
    this.llWeb = llWeb;
    this.rvSpecification = rvSpecification;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvIntroduce = tvIntroduce;
    this.tvMerchant = tvMerchant;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the layout root's parent-dependent
    // attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from the parent
    // while leaving attachment to the check below. With attachToParent true and a null parent, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all seventeen lookups. Any null result breaks out
    // with id still set to the ID just searched, and the code after the block turns that ID into a
    // resource name for the error. Lookups run in field order, so if both btn_add and tv_price are
    // missing, only btn_add is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      AppCompatButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.iv_merchant;
      ImageView ivMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchant == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.rv_specification;
      RecyclerView rvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // This ID is camel-cased unlike the others, so the layout must declare the web view with
      // exactly the ID webView for the lookup to succeed.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the passed root, so bind throws ClassCastException when given a tree whose root is
      // not a CoordinatorLayout, even if every child ID is present.
      return new FragmentGoodsDetailBinding((CoordinatorLayout) rootView, banner, btnAdd,
          btnBuyNow, btnMinus, ivMerchant, llBottom, llWeb, rvSpecification, toolbar, tvCount,
          tvIntroduce, tvMerchant, tvName, tvOriginalPrice, tvPrice, tvQuantity, webView);
    }
    // Reached only through a break, so id names the first view that was missing. getResourceName
    // yields a string of the form package:id/entry, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
