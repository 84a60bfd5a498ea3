/*
 * Wraps the home screen layout in a holder of thirty-six typed child views plus its
 * CoordinatorLayout root, so callers read fields instead of calling findViewById. Both inflate
 * overloads turn R.layout.fragment_home into a View and pass it to bind. bind looks up each
 * required child by id in a fixed order and builds the holder only when every lookup succeeds. The
 * first absent id stops the lookups and becomes the message of a NullPointerException, and every
 * field is final, so a built holder never changes its references.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.king.view.arcseekbar.ArcSeekBar;
import com.norrilin.healthy.R;

/**
 * The constructor is private, so instances come only from bind; the public final fields let code
 * read views directly but never reassign them.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it is given to CoordinatorLayout, so a layout
   * whose top element has another type fails with ClassCastException after all lookups pass, not
   * with the missing-view exception.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageView ivChronicDisease;

  @NonNull
  public final ImageView ivDayReport;

  /**
   * The only field typed ImageButton; the declared type of each field must match the element in
   * the layout, because bind's generic lookup is cast to this type when assigned.
   */
  @NonNull
  public final ImageButton ivFamily;

  @NonNull
  public final ImageView ivMonthReport;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivWeekReport;

  @NonNull
  public final LinearLayout llHealthyState;

  @NonNull
  public final LinearLayout llSendMsg;

  /**
   * Typed RelativeLayout, though it sits among LinearLayout fields, so code that casts it or
   * builds LayoutParams for it must use RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llState;

  @NonNull
  public final LinearLayout llStateCircle;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final RelativeLayout relChronicDiseaseReport;

  @NonNull
  public final RelativeLayout relDayReport;

  @NonNull
  public final RelativeLayout relMonthReport;

  @NonNull
  public final RelativeLayout relNotification;

  @NonNull
  public final RelativeLayout relState;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relWeekReport;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvChronicDiseaseTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayReportTitle;

  @NonNull
  public final TextView tvHealthyState;

  @NonNull
  public final TextView tvMonthReportTitle;

  @NonNull
  public final TextView tvNotBindWatch;

  @NonNull
  public final TextView tvNotEnoughData;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWeekReportTitle;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageView ivChronicDisease,
      @NonNull ImageView ivDayReport, @NonNull ImageButton ivFamily,
      @NonNull ImageView ivMonthReport, @NonNull ImageView ivPower, @NonNull ImageView ivRedDot,
      @NonNull ImageView ivSignal, @NonNull ImageView ivTopBg, @NonNull ImageView ivWeekReport,
      @NonNull LinearLayout llHealthyState, @NonNull LinearLayout llSendMsg,
      @NonNull RelativeLayout llState, @NonNull LinearLayout llStateCircle,
      @NonNull LinearLayout llUsername, @NonNull RelativeLayout relChronicDiseaseReport,
      @NonNull RelativeLayout relDayReport, @NonNull RelativeLayout relMonthReport,
      @NonNull RelativeLayout relNotification, @NonNull RelativeLayout relState,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout relWeekReport,
      @NonNull RecyclerView rvService, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvChronicDiseaseTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDayReportTitle, @NonNull TextView tvHealthyState,
      @NonNull TextView tvMonthReportTitle, @NonNull TextView tvNotBindWatch,
      @NonNull TextView tvNotEnoughData, @NonNull TextView tvPower, @NonNull TextView tvState,
      @NonNull TextView tvUsername, @NonNull TextView tvWeekReportTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arcSeekBar = arcSeekBar;
    this.ivChronicDisease = ivChronicDisease;
    this.ivDayReport = ivDayReport;
    this.ivFamily = ivFamily;
    this.ivMonthReport = ivMonthReport;
    this.ivPower = ivPower;
    this.ivRedDot = ivRedDot;
    this.ivSignal = ivSignal;
    this.ivTopBg = ivTopBg;
    this.ivWeekReport = ivWeekReport;
    this.llHealthyState = llHealthyState;
    this.llSendMsg = llSendMsg;
    this.llState = llState;
    this.llStateCircle = llStateCircle;
    this.llUsername = llUsername;
    this.relChronicDiseaseReport = relChronicDiseaseReport;
    this.relDayReport = relDayReport;
    this.relMonthReport = relMonthReport;
    this.relNotification = relNotification;
    this.relState = relState;
    this.relTop = relTop;
    this.relWeekReport = relWeekReport;
    this.rvService = rvService;
    this.swipeRefresh = swipeRefresh;
    this.tvChronicDiseaseTitle = tvChronicDiseaseTitle;
    this.tvDate = tvDate;
    this.tvDayReportTitle = tvDayReportTitle;
    this.tvHealthyState = tvHealthyState;
    this.tvMonthReportTitle = tvMonthReportTitle;
    this.tvNotBindWatch = tvNotBindWatch;
    this.tvNotEnoughData = tvNotEnoughData;
    this.tvPower = tvPower;
    this.tvState = tvState;
    this.tvUsername = tvUsername;
    this.tvWeekReportTitle = tvWeekReportTitle;
  }

  /**
   * Returns the same view object that was passed to bind, already typed as CoordinatorLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes have no
   * parent to build LayoutParams from; the caller must attach the result itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply LayoutParams, but keeps the inflater from
    // returning the parent instead of the layout's own top view, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only once the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried when a break leaves
    // the block, and the code after the block names exactly that id.
    int id;
    // Each break skips the return inside this block and falls through to the throw below; a pass
    // in which every lookup succeeds returns from inside and never reaches it.
    missingId: {
      id = R.id.app_bar;
      // The generic result is cast to the variable's declared type here, so a view that has this
      // id but a different class raises ClassCastException instead of taking the missing-view
      // path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_chronic_disease;
      ImageView ivChronicDisease = ViewBindings.findChildViewById(rootView, id);
      if (ivChronicDisease == null) {
        break missingId;
      }

      id = R.id.iv_day_report;
      ImageView ivDayReport = ViewBindings.findChildViewById(rootView, id);
      if (ivDayReport == null) {
        break missingId;
      }

      id = R.id.iv_family;
      // If the layout lacks iv_family, the five lookups above succeed, id is left at
      // R.id.iv_family, the message carries that resource name, and no view after it is searched.
      ImageButton ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = R.id.iv_month_report;
      ImageView ivMonthReport = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthReport == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_week_report;
      ImageView ivWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekReport == null) {
        break missingId;
      }

      id = R.id.ll_healthy_state;
      LinearLayout llHealthyState = ViewBindings.findChildViewById(rootView, id);
      if (llHealthyState == null) {
        break missingId;
      }

      id = R.id.ll_send_msg;
      LinearLayout llSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSendMsg == null) {
        break missingId;
      }

      id = R.id.ll_state;
      // Fetched as RelativeLayout to match the llState field, despite its ll prefix.
      RelativeLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_state_circle;
      LinearLayout llStateCircle = ViewBindings.findChildViewById(rootView, id);
      if (llStateCircle == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.rel_chronic_disease_report;
      RelativeLayout relChronicDiseaseReport = ViewBindings.findChildViewById(rootView, id);
      if (relChronicDiseaseReport == null) {
        break missingId;
      }

      id = R.id.rel_day_report;
      RelativeLayout relDayReport = ViewBindings.findChildViewById(rootView, id);
      if (relDayReport == null) {
        break missingId;
      }

      id = R.id.rel_month_report;
      RelativeLayout relMonthReport = ViewBindings.findChildViewById(rootView, id);
      if (relMonthReport == null) {
        break missingId;
      }

      id = R.id.rel_notification;
      RelativeLayout relNotification = ViewBindings.findChildViewById(rootView, id);
      if (relNotification == null) {
        break missingId;
      }

      id = R.id.rel_state;
      RelativeLayout relState = ViewBindings.findChildViewById(rootView, id);
      if (relState == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rel_week_report;
      RelativeLayout relWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (relWeekReport == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_chronic_disease_title;
      TextView tvChronicDiseaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChronicDiseaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_report_title;
      TextView tvDayReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_healthy_state;
      TextView tvHealthyState = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyState == null) {
        break missingId;
      }

      id = R.id.tv_month_report_title;
      TextView tvMonthReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_bind_watch;
      TextView tvNotBindWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNotBindWatch == null) {
        break missingId;
      }

      id = R.id.tv_not_enough_data;
      TextView tvNotEnoughData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughData == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_week_report_title;
      TextView tvWeekReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReportTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups returned non-null; the arguments must follow the
      // constructor's parameter order exactly, since many neighbouring parameters share a type and
      // a swap would compile but wire the wrong views.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, arcSeekBar,
          ivChronicDisease, ivDayReport, ivFamily, ivMonthReport, ivPower, ivRedDot, ivSignal,
          ivTopBg, ivWeekReport, llHealthyState, llSendMsg, llState, llStateCircle, llUsername,
          relChronicDiseaseReport, relDayReport, relMonthReport, relNotification, relState, relTop,
          relWeekReport, rvService, swipeRefresh, tvChronicDiseaseTitle, tvDate, tvDayReportTitle,
          tvHealthyState, tvMonthReportTitle, tvNotBindWatch, tvNotEnoughData, tvPower, tvState,
          tvUsername, tvWeekReportTitle);
    }
    // The local String reuses the label's name, which Java allows because labels have a separate
    // namespace; getResourceName turns the numeric id into its package:type/entry form and throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it reaches callers of bind and of both inflate overloads without
    // a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
