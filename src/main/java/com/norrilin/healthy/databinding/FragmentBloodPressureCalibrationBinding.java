/*
 * Binds layout fragment_blood_pressure_calibration: a CoordinatorLayout root with a Button, two
 * EditTexts, a RadioGroup, two RadioButtons, a toolbar and six TextViews, thirteen children in
 * all. inflate builds the tree and hands it to bind, which requires every child before the private
 * constructor stores them, so no field of a returned binding is null. The binding reads no input
 * and attaches no listeners. Reading the EditTexts, the checked radio button and button clicks is
 * left to callers.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class FragmentBloodPressureCalibrationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Both EditTexts are plain references; any parsing or range checking of their text happens
   * outside this class.
   */
  @NonNull
  public final EditText edtDiastolic;

  @NonNull
  public final EditText edtSystolic;

  /**
   * rbNo, rbYes and rgDrug are separate fields, each found by its own id, so callers can read the
   * group's checked id or query a button directly.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgDrug;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvIsDrug;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvTitleDiastolic;

  @NonNull
  public final TextView tvTitleSystolic;

  @NonNull
  public final TextView tvUnitDiastolic;

  @NonNull
  public final TextView tvUnitSystolic;

  /**
   * Private and called only from bind. Six TextView parameters in a row share one type, so
   * swapping two in the call from bind would still compile yet bind the wrong labels; keep that
   * call's order matching this list.
   */
  private FragmentBloodPressureCalibrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtDiastolic, @NonNull EditText edtSystolic,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioGroup rgDrug,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvIsDrug, @NonNull TextView tvRecords,
      @NonNull TextView tvTitleDiastolic, @NonNull TextView tvTitleSystolic,
      @NonNull TextView tvUnitDiastolic, @NonNull TextView tvUnitSystolic) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtDiastolic = edtDiastolic;
    this.edtSystolic = edtSystolic;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgDrug = rgDrug;
    this.toolbar = toolbar;
    this.tvIsDrug = tvIsDrug;
    this.tvRecords = tvRecords;
    this.tvTitleDiastolic = tvTitleDiastolic;
    this.tvTitleSystolic = tvTitleSystolic;
    this.tvUnitDiastolic = tvUnitDiastolic;
    this.tvUnitSystolic = tvUnitSystolic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater always gets attachToRoot
   * false so it returns the new root for bind, and addView attaches that root before bind runs.
   */
  @NonNull
  public static FragmentBloodPressureCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blood_pressure_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CoordinatorLayout root holding all thirteen ids, and returns only after every
   * lookup succeeds.
   */
  @NonNull
  public static FragmentBloodPressureCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Ids are tried alphabetically from btn_confirm through tv_unit_systolic, so rb_no and
      // rb_yes are looked up before rg_drug. Each lookup searches the subtree under rootView, so
      // nesting does not change this order. For example, if edt_systolic and tv_records are both
      // missing, only edt_systolic is named.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_diastolic;
      EditText edtDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (edtDiastolic == null) {
        break missingId;
      }

      id = R.id.edt_systolic;
      EditText edtSystolic = ViewBindings.findChildViewById(rootView, id);
      if (edtSystolic == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg_drug;
      RadioGroup rgDrug = ViewBindings.findChildViewById(rootView, id);
      if (rgDrug == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_is_drug;
      TextView tvIsDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDrug == null) {
        break missingId;
      }

      id = R.id.tv_records;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tv_title_diastolic;
      TextView tvTitleDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiastolic == null) {
        break missingId;
      }

      id = R.id.tv_title_systolic;
      TextView tvTitleSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSystolic == null) {
        break missingId;
      }

      id = R.id.tv_unit_diastolic;
      TextView tvUnitDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDiastolic == null) {
        break missingId;
      }

      id = R.id.tv_unit_systolic;
      TextView tvUnitSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSystolic == null) {
        break missingId;
      }

      // All thirteen views exist at this point; a root that is not a CoordinatorLayout fails this
      // cast with ClassCastException.
      return new FragmentBloodPressureCalibrationBinding((CoordinatorLayout) rootView, btnConfirm,
          edtDiastolic, edtSystolic, rbNo, rbYes, rgDrug, toolbar, tvIsDrug, tvRecords,
          tvTitleDiastolic, tvTitleSystolic, tvUnitDiastolic, tvUnitSystolic);
    }
    // id holds the failing lookup's value, converted to its resource name so the message names the
    // view as it appears in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
