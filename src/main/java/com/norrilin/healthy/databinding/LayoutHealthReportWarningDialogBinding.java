/*
 * Holds typed references to the views of the health-report warning dialog layout, so callers can
 * reach them without their own id lookups. Instances come only from bind, which inflate calls
 * after inflating the layout. bind looks up each required child id in a fixed order and fails on
 * the first one it cannot find. The root LinearLayout doubles as dialogLayout, and the other views
 * are found under it. All fields are final and set once by the private constructor, so a binding
 * never changes which views it points to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutHealthReportWarningDialogBinding implements ViewBinding {
  /**
   * The inflated or passed-in root, returned by getRoot; it must be a LinearLayout, or bind throws
   * ClassCastException before any id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind puts the root itself into this field, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dialogLayout2;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Four function rows (cardiac, kidney, liver, spleen) each have a RelativeLayout container here
   * and title, points and check TextViews below; bind checks each id separately and never checks
   * that a row's views sit inside its container.
   */
  @NonNull
  public final RelativeLayout relCardiacFunction;

  @NonNull
  public final RelativeLayout relKidneyFunction;

  @NonNull
  public final RelativeLayout relLiverFunction;

  @NonNull
  public final RelativeLayout relSpleenFunction;

  @NonNull
  public final TextView tvCardiacFunctionPoints;

  @NonNull
  public final TextView tvCheckCardiacFunction;

  @NonNull
  public final TextView tvCheckKidneyFunction;

  @NonNull
  public final TextView tvCheckLiverFunction;

  @NonNull
  public final TextView tvCheckReport;

  @NonNull
  public final TextView tvCheckSpleenFunction;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvKidneyFunctionPoints;

  @NonNull
  public final TextView tvLiverFunctionPoints;

  @NonNull
  public final TextView tvSpleenFunctionPoints;

  @NonNull
  public final TextView tvTitleCardiacFunction;

  @NonNull
  public final TextView tvTitleKidneyFunction;

  @NonNull
  public final TextView tvTitleLiverFunction;

  @NonNull
  public final TextView tvTitleSpleenFunction;

  /**
   * Private so that instances come only from bind, once every view has been found; it only stores
   * the references and checks nothing itself.
   */
  private LayoutHealthReportWarningDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout dialogLayout2,
      @NonNull ImageView ivInfo, @NonNull RelativeLayout relCardiacFunction,
      @NonNull RelativeLayout relKidneyFunction, @NonNull RelativeLayout relLiverFunction,
      @NonNull RelativeLayout relSpleenFunction, @NonNull TextView tvCardiacFunctionPoints,
      @NonNull TextView tvCheckCardiacFunction, @NonNull TextView tvCheckKidneyFunction,
      @NonNull TextView tvCheckLiverFunction, @NonNull TextView tvCheckReport,
      @NonNull TextView tvCheckSpleenFunction, @NonNull TextView tvClose,
      @NonNull TextView tvDialogContent, @NonNull TextView tvKidneyFunctionPoints,
      @NonNull TextView tvLiverFunctionPoints, @NonNull TextView tvSpleenFunctionPoints,
      @NonNull TextView tvTitleCardiacFunction, @NonNull TextView tvTitleKidneyFunction,
      @NonNull TextView tvTitleLiverFunction, @NonNull TextView tvTitleSpleenFunction) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogLayout2 = dialogLayout2;
    this.ivInfo = ivInfo;
    this.relCardiacFunction = relCardiacFunction;
    this.relKidneyFunction = relKidneyFunction;
    this.relLiverFunction = relLiverFunction;
    this.relSpleenFunction = relSpleenFunction;
    this.tvCardiacFunctionPoints = tvCardiacFunctionPoints;
    this.tvCheckCardiacFunction = tvCheckCardiacFunction;
    this.tvCheckKidneyFunction = tvCheckKidneyFunction;
    this.tvCheckLiverFunction = tvCheckLiverFunction;
    this.tvCheckReport = tvCheckReport;
    this.tvCheckSpleenFunction = tvCheckSpleenFunction;
    this.tvClose = tvClose;
    this.tvDialogContent = tvDialogContent;
    this.tvKidneyFunctionPoints = tvKidneyFunctionPoints;
    this.tvLiverFunctionPoints = tvLiverFunctionPoints;
    this.tvSpleenFunctionPoints = tvSpleenFunctionPoints;
    this.tvTitleCardiacFunction = tvTitleCardiacFunction;
    this.tvTitleKidneyFunction = tvTitleKidneyFunction;
    this.tvTitleLiverFunction = tvTitleLiverFunction;
    this.tvTitleSpleenFunction = tvTitleSpleenFunction;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no LayoutParams from a parent until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static LayoutHealthReportWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthReportWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while still returning the layout's own root, which bind needs; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.layout_health_report_warning_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on parent directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view tree that is already inflated, such as one from inflate; each required id is
   * searched in the order listed, and the first missing one ends the search.
   */
  @NonNull
  public static LayoutHealthReportWarningDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; only a complete set of
    // views reaches the return inside it.
    missingId: {
      // Because the root itself becomes dialogLayout, this cast runs before any lookup, so a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the view that was not
      // found.
      id = R.id.dialog_layout2;
      LinearLayout dialogLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rel_cardiac_function;
      RelativeLayout relCardiacFunction = ViewBindings.findChildViewById(rootView, id);
      if (relCardiacFunction == null) {
        break missingId;
      }

      id = R.id.rel_kidney_function;
      RelativeLayout relKidneyFunction = ViewBindings.findChildViewById(rootView, id);
      if (relKidneyFunction == null) {
        break missingId;
      }

      id = R.id.rel_liver_function;
      RelativeLayout relLiverFunction = ViewBindings.findChildViewById(rootView, id);
      if (relLiverFunction == null) {
        break missingId;
      }

      id = R.id.rel_spleen_function;
      RelativeLayout relSpleenFunction = ViewBindings.findChildViewById(rootView, id);
      if (relSpleenFunction == null) {
        break missingId;
      }

      id = R.id.tv_cardiac_function_points;
      TextView tvCardiacFunctionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCardiacFunctionPoints == null) {
        break missingId;
      }

      id = R.id.tv_check_cardiac_function;
      TextView tvCheckCardiacFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCardiacFunction == null) {
        break missingId;
      }

      id = R.id.tv_check_kidney_function;
      TextView tvCheckKidneyFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckKidneyFunction == null) {
        break missingId;
      }

      id = R.id.tv_check_liver_function;
      TextView tvCheckLiverFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLiverFunction == null) {
        break missingId;
      }

      id = R.id.tv_check_report;
      TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReport == null) {
        break missingId;
      }

      id = R.id.tv_check_spleen_function;
      TextView tvCheckSpleenFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSpleenFunction == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_kidney_function_points;
      TextView tvKidneyFunctionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvKidneyFunctionPoints == null) {
        break missingId;
      }

      id = R.id.tv_liver_function_points;
      TextView tvLiverFunctionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLiverFunctionPoints == null) {
        break missingId;
      }

      id = R.id.tv_spleen_function_points;
      TextView tvSpleenFunctionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSpleenFunctionPoints == null) {
        break missingId;
      }

      id = R.id.tv_title_cardiac_function;
      TextView tvTitleCardiacFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardiacFunction == null) {
        break missingId;
      }

      id = R.id.tv_title_kidney_function;
      TextView tvTitleKidneyFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleKidneyFunction == null) {
        break missingId;
      }

      id = R.id.tv_title_liver_function;
      TextView tvTitleLiverFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiverFunction == null) {
        break missingId;
      }

      id = R.id.tv_title_spleen_function;
      TextView tvTitleSpleenFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpleenFunction == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; it is the same object already held in
      // dialogLayout.
      return new LayoutHealthReportWarningDialogBinding((LinearLayout) rootView, dialogLayout,
          dialogLayout2, ivInfo, relCardiacFunction, relKidneyFunction, relLiverFunction,
          relSpleenFunction, tvCardiacFunctionPoints, tvCheckCardiacFunction, tvCheckKidneyFunction,
          tvCheckLiverFunction, tvCheckReport, tvCheckSpleenFunction, tvClose, tvDialogContent,
          tvKidneyFunctionPoints, tvLiverFunctionPoints, tvSpleenFunctionPoints,
          tvTitleCardiacFunction, tvTitleKidneyFunction, tvTitleLiverFunction,
          tvTitleSpleenFunction);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_close gives a
    // message ending in id/tv_close; if iv_info and tv_close were both missing, only iv_info would
    // be reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException rather than a null result, so
    // bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
