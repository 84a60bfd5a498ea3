/*
 * Gives typed access to the fragment_service_detail layout: a Banner, three AppCompatButtons, four
 * LinearLayouts, a CenterTitleToolbar, five TextViews, a plain View and a WebView. Either inflate
 * overload produces the tree and passes it to bind. bind resolves the sixteen children by ID in
 * declaration order. If any is absent, it throws, naming the first missing ID. Only when all are
 * found does it cast the root to CoordinatorLayout and call the private constructor, so a returned
 * instance never holds a null field.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;
import com.youth.banner.Banner;

public final class FragmentServiceDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a CoordinatorLayout rather than a bare View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnActivated;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final AppCompatButton btnExchange;

  @NonNull
  public final LinearLayout llActivate;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNotActivate;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceDetail;

  @NonNull
  public final TextView tvServiceNotice;

  /**
   * Declared as View, so any view class carrying this ID passes the lookup in bind without a cast
   * failure.
   */
  @NonNull
  public final View viewMargin;

  /**
   * Must be an android.webkit.WebView or a subclass, or the lookup in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private FragmentServiceDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatButton btnActivated, @NonNull AppCompatButton btnBuyNow,
      @NonNull AppCompatButton btnExchange, @NonNull LinearLayout llActivate,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llNotActivate,
      @NonNull LinearLayout llWeb, @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceDetail, @NonNull TextView tvServiceNotice, @NonNull View viewMargin,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnActivated = btnActivated;
    this.btnBuyNow = btnBuyNow;
    this.btnExchange = btnExchange;
    this.llActivate = llActivate;
    this.llBottom = llBottom;
    this.llNotActivate = llNotActivate;
    this.llWeb = llWeb;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvServiceDetail = tvServiceDetail;
    this.tvServiceNotice = tvServiceNotice;
    this.viewMargin = viewMargin;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false; the addView below attaches instead, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to try in id before the lookup. A break out of this
    // block therefore always leaves id naming the view that was not found.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below rootView and returns null on a missing ID. A wrong class
      // throws a ClassCastException at this assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_activated;
      AppCompatButton btnActivated = ViewBindings.findChildViewById(rootView, id);
      if (btnActivated == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      AppCompatButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.ll_activate;
      LinearLayout llActivate = ViewBindings.findChildViewById(rootView, id);
      if (llActivate == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_not_activate;
      LinearLayout llNotActivate = ViewBindings.findChildViewById(rootView, id);
      if (llNotActivate == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_service_detail;
      TextView tvServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDetail == null) {
        break missingId;
      }

      id = R.id.tv_service_notice;
      TextView tvServiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNotice == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // This ID is camel-cased, unlike the others, and is looked up exactly as written in R.id.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null. The cast throws a
      // ClassCastException if the root view is not a CoordinatorLayout.
      return new FragmentServiceDetailBinding((CoordinatorLayout) rootView, banner, btnActivated,
          btnBuyNow, btnExchange, llActivate, llBottom, llNotActivate, llWeb, toolbar, tvName,
          tvOriginalPrice, tvPrice, tvServiceDetail, tvServiceNotice, viewMargin, webView);
    }
    // Only the first missing ID in declaration order is named. For example, if tv_price and
    // web_View-style later IDs are both absent, only tv_price appears, because the block is left
    // at that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
