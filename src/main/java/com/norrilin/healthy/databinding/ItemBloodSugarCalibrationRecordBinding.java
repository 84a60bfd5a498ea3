/*
 * Wraps one blood sugar calibration record row: a LinearLayout root with five TextViews for the
 * date, a delete action and three blood sugar readings, morning fasting, one hour after a meal and
 * two hours after a meal. inflate builds the row and passes it to bind. bind finds the five views
 * by id in a fixed order and builds the binding only when all are present; otherwise it throws
 * with the first missing id's resource name.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class ItemBloodSugarCalibrationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1HourAfterMealBloodSugar;

  @NonNull
  public final TextView tv2HourAfterMealBloodSugar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMorningFastingBloodSugar;

  private ItemBloodSugarCalibrationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1HourAfterMealBloodSugar,
      @NonNull TextView tv2HourAfterMealBloodSugar, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvMorningFastingBloodSugar) {
    this.rootView = rootView;
    this.tv1HourAfterMealBloodSugar = tv1HourAfterMealBloodSugar;
    this.tv2HourAfterMealBloodSugar = tv2HourAfterMealBloodSugar;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvMorningFastingBloodSugar = tvMorningFastingBloodSugar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodSugarCalibrationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to be resolved against,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarCalibrationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still yields layout params of the parent's type;
    // addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blood_sugar_calibration_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarCalibrationRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order is tv_1_hour…, tv_2_hour…, tv_date, tv_delete, tv_morning…; if both tv_date and
      // tv_delete are missing, only tv_date is reported.
      id = R.id.tv_1_hour_after_meal_blood_sugar;
      TextView tv1HourAfterMealBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tv1HourAfterMealBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_2_hour_after_meal_blood_sugar;
      TextView tv2HourAfterMealBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tv2HourAfterMealBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_morning_fasting_blood_sugar;
      TextView tvMorningFastingBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningFastingBloodSugar == null) {
        break missingId;
      }

      // ClassCastException here if the root handed to bind isn't a LinearLayout.
      return new ItemBloodSugarCalibrationRecordBinding((LinearLayout) rootView,
          tv1HourAfterMealBloodSugar, tv2HourAfterMealBloodSugar, tvDate, tvDelete,
          tvMorningFastingBloodSugar);
    }
    // Example: a layout without tv_morning_fasting_blood_sugar breaks out at the last check, so
    // the message ends in id/tv_morning_fasting_blood_sugar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
