/*
 * Wraps the weekly/monthly report list screen: a CoordinatorLayout root with a toolbar, a
 * RecyclerView for entries, a LinearLayout for the empty state and a tips TextView. inflate builds
 * the view tree and hands it to bind. bind looks up the four children by id in a fixed order and
 * constructs the binding only when all four are present; otherwise it throws, naming the missing
 * id.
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

public final class FragmentWeeklyMonthlyReportListBinding implements ViewBinding {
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

  private FragmentWeeklyMonthlyReportListBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentWeeklyMonthlyReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyMonthlyReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weekly_monthly_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyMonthlyReportListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup stops at the first id not found under rootView; if rv_list is absent, toolbar and
      // tv_tips are never searched.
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

      // Throws ClassCastException if the given root isn't a CoordinatorLayout.
      return new FragmentWeeklyMonthlyReportListBinding((CoordinatorLayout) rootView, llNoData,
          rvList, toolbar, tvTips);
    }
    // id still holds the failed lookup here, so the message names that single view and not every
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
