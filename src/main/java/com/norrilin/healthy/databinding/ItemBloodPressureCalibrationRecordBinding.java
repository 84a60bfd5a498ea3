/*
 * Wraps one blood pressure calibration record row: a LinearLayout root with five TextViews,
 * tvDate, tvSystolic, tvDiastolic, tvIsDrug and tvDelete. inflate builds the row from its layout
 * and passes it to bind. bind requires all five ids under the root and returns a binding only when
 * every one is found; otherwise it throws, naming the first absent id.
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

public final class ItemBloodPressureCalibrationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiastolic;

  @NonNull
  public final TextView tvIsDrug;

  @NonNull
  public final TextView tvSystolic;

  private ItemBloodPressureCalibrationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvDiastolic,
      @NonNull TextView tvIsDrug, @NonNull TextView tvSystolic) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDiastolic = tvDiastolic;
    this.tvIsDrug = tvIsDrug;
    this.tvSystolic = tvSystolic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureCalibrationRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the row
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureCalibrationRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attachToParent true requires a non-null
    // parent since addView is called on it.
    View root = inflater.inflate(R.layout.item_blood_pressure_calibration_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureCalibrationRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids are searched in the order date, delete, diastolic, is_drug, systolic, and the first
      // miss ends the search.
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

      id = R.id.tv_diastolic;
      TextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolic == null) {
        break missingId;
      }

      id = R.id.tv_is_drug;
      TextView tvIsDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDrug == null) {
        break missingId;
      }

      id = R.id.tv_systolic;
      TextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolic == null) {
        break missingId;
      }

      // ClassCastException here if the root isn't a LinearLayout.
      return new ItemBloodPressureCalibrationRecordBinding((LinearLayout) rootView, tvDate,
          tvDelete, tvDiastolic, tvIsDrug, tvSystolic);
    }
    // Example: a row layout with no tv_systolic reaches here with id set to R.id.tv_systolic, and
    // the message ends in id/tv_systolic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
