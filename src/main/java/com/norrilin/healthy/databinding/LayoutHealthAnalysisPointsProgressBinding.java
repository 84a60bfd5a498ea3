/*
 * Binds the points progress layout: a LinearLayout root holding five dot ImageViews. The fields
 * and the order of checks match the life-rhythm progress binding, but this class inflates its own
 * layout resource. bind looks up each dot and throws on the first one missing, naming it.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutHealthAnalysisPointsProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDotBad;

  @NonNull
  public final ImageView ivDotDeviation;

  @NonNull
  public final ImageView ivDotExcellent;

  @NonNull
  public final ImageView ivDotGenerally;

  @NonNull
  public final ImageView ivDotGood;

  /**
   * Private; bind calls it only after all five lookups succeed, so no field here is ever null.
   */
  private LayoutHealthAnalysisPointsProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDotBad, @NonNull ImageView ivDotDeviation,
      @NonNull ImageView ivDotExcellent, @NonNull ImageView ivDotGenerally,
      @NonNull ImageView ivDotGood) {
    this.rootView = rootView;
    this.ivDotBad = ivDotBad;
    this.ivDotDeviation = ivDotDeviation;
    this.ivDotExcellent = ivDotExcellent;
    this.ivDotGenerally = ivDotGenerally;
    this.ivDotGood = ivDotGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAnalysisPointsProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAnalysisPointsProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root is returned. If attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_health_analysis_points_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAnalysisPointsProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the shared error path below. Because id is updated before each
    // lookup, the exception names exactly the dot that was missing.
    missingId: {
      // Order matters only for reporting: with both the bad and good dots missing, the bad dot is
      // checked first and becomes the one named.
      id = R.id.iv_dot_bad;
      ImageView ivDotBad = ViewBindings.findChildViewById(rootView, id);
      if (ivDotBad == null) {
        break missingId;
      }

      id = R.id.iv_dot_deviation;
      ImageView ivDotDeviation = ViewBindings.findChildViewById(rootView, id);
      if (ivDotDeviation == null) {
        break missingId;
      }

      id = R.id.iv_dot_excellent;
      ImageView ivDotExcellent = ViewBindings.findChildViewById(rootView, id);
      if (ivDotExcellent == null) {
        break missingId;
      }

      id = R.id.iv_dot_generally;
      ImageView ivDotGenerally = ViewBindings.findChildViewById(rootView, id);
      if (ivDotGenerally == null) {
        break missingId;
      }

      id = R.id.iv_dot_good;
      ImageView ivDotGood = ViewBindings.findChildViewById(rootView, id);
      if (ivDotGood == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a root of another
      // type, even when all five dots are present.
      return new LayoutHealthAnalysisPointsProgressBinding((LinearLayout) rootView, ivDotBad,
          ivDotDeviation, ivDotExcellent, ivDotGenerally, ivDotGood);
    }
    // Converts the numeric ID to its resource name, so a missing excellent dot yields a message
    // ending in id/iv_dot_excellent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
