/*
 * Gives typed access to the views of the item_report_date_week_month layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind resolves every required child by
 * id in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first id that is absent. Only bind calls the private constructor, so no field of a
 * returned binding is null.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class ItemReportDateWeekMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as the root: bind assigns the cast root view here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemReportDateWeekMonthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llLeft, @NonNull TextView tvPoints,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llItem = llItem;
    this.llLeft = llLeft;
    this.tvPoints = tvPoints;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDateWeekMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDateWeekMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is done afterwards with addView, and a null parent
    // with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_report_date_week_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDateWeekMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Because id is reassigned before each search, breaking out carries the failing id. With
    // tv_sub_title absent, the iv_right, ll_left and tv_points lookups succeed and the exception
    // names tv_sub_title.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, before any
      // later lookup runs.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemReportDateWeekMonthBinding((LinearLayout) rootView, ivRight, llItem, llLeft,
          tvPoints, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
