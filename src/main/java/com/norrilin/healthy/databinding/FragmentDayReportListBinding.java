/*
 * Inflates the day report list layout and binds its four views, a no-data block, a list, a toolbar
 * and a tips text, to final fields. inflate produces the view tree and passes its root to bind,
 * which checks each id under that root in order and throws on the first one that is missing. Only
 * a full set reaches the private constructor, and getRoot returns the CoordinatorLayout for the
 * caller to attach.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class FragmentDayReportListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvTips;

  private FragmentDayReportListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvList,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true; in that case it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentDayReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_no_data, rv_list, toolbar and tv_tips in that order. If rv_list is absent, for
   * example, id still holds R.id.rv_list when the block is left and the exception names it, while
   * toolbar and tv_tips are never looked up.
   */
  @NonNull
  public static FragmentDayReportListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // when all four views were found.
      return new FragmentDayReportListBinding((CoordinatorLayout) rootView, llNoData, rvList,
          toolbar, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
