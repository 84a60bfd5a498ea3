/*
 * Holds the 26 child views of the fragment_order_detail layout under a FrameLayout root: one
 * button, two image views, five relative layouts, a CenterTitleToolbar and seventeen text views.
 * inflate creates the tree from the layout resource and, if asked, adds it to a parent, then
 * always hands it to bind. bind finds each child by id in a fixed sequence and either returns a
 * fully filled binding or throws on the first absent id. The fields are final and non-null, so
 * code that holds a binding can use any view without null checks.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnApplyAfterSales;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout relCustomerService;

  @NonNull
  public final RelativeLayout relLogisticsInformation;

  @NonNull
  public final RelativeLayout relOrderDate;

  @NonNull
  public final RelativeLayout relOrderNo;

  @NonNull
  public final RelativeLayout relPaymentMethod;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLogisticsInformation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitleActualPayment;

  @NonNull
  public final TextView tvTitleCustomerService;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleLogisticsInformation;

  @NonNull
  public final TextView tvTitleOrderNo;

  @NonNull
  public final TextView tvTitlePaymentMethod;

  @NonNull
  public final TextView tvTransactionTime;

  /**
   * Twenty-seven arguments are matched purely by position, and seventeen of them are TextView.
   * Reordering either this list or the call in bind without the other compiles cleanly but makes
   * fields point at the wrong text views, so both must change together.
   */
  private FragmentOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnApplyAfterSales, @NonNull ImageView ivCover, @NonNull ImageView ivState,
      @NonNull RelativeLayout relCustomerService,
      @NonNull RelativeLayout relLogisticsInformation, @NonNull RelativeLayout relOrderDate,
      @NonNull RelativeLayout relOrderNo, @NonNull RelativeLayout relPaymentMethod,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvActualPayment,
      @NonNull TextView tvCustomerService, @NonNull TextView tvDate,
      @NonNull TextView tvLogisticsInformation, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPaymentMethod, @NonNull TextView tvQuantity,
      @NonNull TextView tvState, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitleActualPayment, @NonNull TextView tvTitleCustomerService,
      @NonNull TextView tvTitleDate, @NonNull TextView tvTitleLogisticsInformation,
      @NonNull TextView tvTitleOrderNo, @NonNull TextView tvTitlePaymentMethod,
      @NonNull TextView tvTransactionTime) {
    // Plain field assignment; no view is touched, so the constructor has no effects on the tree.
    this.rootView = rootView;
    this.btnApplyAfterSales = btnApplyAfterSales;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.relCustomerService = relCustomerService;
    this.relLogisticsInformation = relLogisticsInformation;
    this.relOrderDate = relOrderDate;
    this.relOrderNo = relOrderNo;
    this.relPaymentMethod = relPaymentMethod;
    this.toolbar = toolbar;
    this.tvActualPayment = tvActualPayment;
    this.tvCustomerService = tvCustomerService;
    this.tvDate = tvDate;
    this.tvLogisticsInformation = tvLogisticsInformation;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvQuantity = tvQuantity;
    this.tvState = tvState;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleActualPayment = tvTitleActualPayment;
    this.tvTitleCustomerService = tvTitleCustomerService;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleLogisticsInformation = tvTitleLogisticsInformation;
    this.tvTitleOrderNo = tvTitleOrderNo;
    this.tvTitlePaymentMethod = tvTitlePaymentMethod;
    this.tvTransactionTime = tvTransactionTime;
  }

  /**
   * Returns the FrameLayout that was bound, which is what a fragment would hand back as its
   * content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size layout params for the new root; false stops the inflater from
    // attaching it and returning parent instead.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // Attaching is done here rather than by the inflater so that root, not parent, is what gets
    // bound. A true flag with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so when a check fails and breaks out, id still
    // holds the failing view's id for the message below. The 26 checks run top to bottom and stop
    // at the first gap. For example, if rel_order_no and tv_state are both missing, the error
    // names rel_order_no because it comes earlier.
    missingId: {
      id = R.id.btn_apply_after_sales;
      // findChildViewById returns a generic view type that is checked on assignment. A view that
      // exists but is of another class throws ClassCastException here, not the missing-view error.
      Button btnApplyAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAfterSales == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rel_customer_service;
      RelativeLayout relCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (relCustomerService == null) {
        break missingId;
      }

      id = R.id.rel_logistics_information;
      RelativeLayout relLogisticsInformation = ViewBindings.findChildViewById(rootView, id);
      if (relLogisticsInformation == null) {
        break missingId;
      }

      id = R.id.rel_order_date;
      RelativeLayout relOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (relOrderDate == null) {
        break missingId;
      }

      id = R.id.rel_order_no;
      RelativeLayout relOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (relOrderNo == null) {
        break missingId;
      }

      id = R.id.rel_payment_method;
      RelativeLayout relPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentMethod == null) {
        break missingId;
      }

      // The search is limited to rootView's own tree, so the shared toolbar id cannot pick up a
      // toolbar from another layout on screen.
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_actual_payment;
      TextView tvActualPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPayment == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_logistics_information;
      TextView tvLogisticsInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInformation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_actual_payment;
      TextView tvTitleActualPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActualPayment == null) {
        break missingId;
      }

      id = R.id.tv_title_customer_service;
      TextView tvTitleCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_title_logistics_information;
      TextView tvTitleLogisticsInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogisticsInformation == null) {
        break missingId;
      }

      id = R.id.tv_title_order_no;
      TextView tvTitleOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_title_payment_method;
      TextView tvTitlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      // Runs only after all 26 lookups succeed. The cast assumes the layout root is a FrameLayout,
      // and a different root type throws ClassCastException at this point.
      return new FragmentOrderDetailBinding((FrameLayout) rootView, btnApplyAfterSales, ivCover,
          ivState, relCustomerService, relLogisticsInformation, relOrderDate, relOrderNo,
          relPaymentMethod, toolbar, tvActualPayment, tvCustomerService, tvDate,
          tvLogisticsInformation, tvName, tvOrderNo, tvPaymentMethod, tvQuantity, tvState,
          tvSubTitle, tvTitleActualPayment, tvTitleCustomerService, tvTitleDate,
          tvTitleLogisticsInformation, tvTitleOrderNo, tvTitlePaymentMethod, tvTransactionTime);
    }
    // Only reached via a break. The integer id is resolved to its resource name so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
