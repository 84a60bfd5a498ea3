/*
 * Binds the views of the activity_create_healthy_file layout to typed, final fields so callers
 * skip repeated id lookups. A caller either calls an inflate overload, which inflates the layout
 * and passes its root to bind, or calls bind directly on a view tree it already has. bind looks up
 * every id under the root in the fixed order of the checks below. It throws a NullPointerException
 * naming the first id it cannot find, so a constructed binding never holds a null field. The
 * instance then only hands out those view references and the LinearLayout root; it keeps no other
 * state.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class ActivityCreateHealthyFileBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to LinearLayout, so a root of any other
   * class fails with ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id btn_submit. Like every public field below, it is final and set once by the
   * constructor, so the reference stays fixed for the binding's lifetime.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The four EditText fields are bound from ids edt_height, edt_id_number, edt_name and
   * edt_weight; the binding only exposes them and neither reads nor writes their text.
   */
  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtIdNumber;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtWeight;

  /**
   * Each LinearLayout field maps the id with the same words in snake case: for example,
   * llLevel1HeartBeatBelow comes from ll_level_1_heart_beat_below, with underscores dropped and
   * each following part capitalized.
   */
  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llDiabetesHistory;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llHighBloodPressureHistory;

  /**
   * The level 1 and level 2 fields come in parallel sets: a HeartBeatBelow and a HeartBeatHigher
   * container, a Warning container, a rel pair, a tv pair and a switch. Code touching one level
   * can find the same set for the other.
   */
  @NonNull
  public final LinearLayout llLevel1HeartBeatBelow;

  @NonNull
  public final LinearLayout llLevel1HeartBeatHigher;

  @NonNull
  public final LinearLayout llLevel1Warning;

  @NonNull
  public final LinearLayout llLevel2HeartBeatBelow;

  @NonNull
  public final LinearLayout llLevel2HeartBeatHigher;

  @NonNull
  public final LinearLayout llLevel2Warning;

  @NonNull
  public final LinearLayout llTypeOfCertificate;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Bound from rel_level_1_high, rel_level_1_low, rel_level_2_high and rel_level_2_low.
   * findChildViewById returns the view cast to the declared type, so a layout view of a different
   * class fails with ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout relLevel1High;

  @NonNull
  public final RelativeLayout relLevel1Low;

  @NonNull
  public final RelativeLayout relLevel2High;

  @NonNull
  public final RelativeLayout relLevel2Low;

  /**
   * The RecyclerView fields come from the rv_ ids. The binding attaches no adapter or layout
   * manager, so callers set both before these lists show anything.
   */
  @NonNull
  public final RecyclerView rvDrugAllergy;

  @NonNull
  public final RecyclerView rvFamilyMedicalHistory;

  @NonNull
  public final RecyclerView rvFoodContactAllergies;

  @NonNull
  public final RecyclerView rvPastMedicalHistory;

  @NonNull
  public final RecyclerView rvPersonalHabit;

  /**
   * SwitchCompat from androidx.appcompat, bound from switch_heart_beat_alarm,
   * switch_level_1_warning and switch_level_2_warning; no listeners are set here.
   */
  @NonNull
  public final SwitchCompat switchHeartBeatAlarm;

  @NonNull
  public final SwitchCompat switchLevel1Warning;

  @NonNull
  public final SwitchCompat switchLevel2Warning;

  /**
   * Typed to the project's CenterTitleToolbar class, so the view with id toolbar in this layout
   * must be that class or a subclass.
   */
  @NonNull
  public final CenterTitleToolbar toolbar;

  /**
   * The TextView fields come from the tv_ ids. tvLevel1High/Low and tvLevel2High/Low sit alongside
   * the rel fields with the same level and suffix.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDiabetesHistory;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHighBloodPressureHistory;

  @NonNull
  public final TextView tvLevel1High;

  @NonNull
  public final TextView tvLevel1Low;

  @NonNull
  public final TextView tvLevel2High;

  @NonNull
  public final TextView tvLevel2Low;

  @NonNull
  public final TextView tvTypeOfCertificate;

  /**
   * Private, so instances come only from bind, which passes only views it found non-null. The
   * parameter order must match the call in bind. Many parameters share a type, so swapping two
   * same-typed arguments there would compile and silently bind the wrong view.
   */
  private ActivityCreateHealthyFileBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtHeight, @NonNull EditText edtIdNumber, @NonNull EditText edtName,
      @NonNull EditText edtWeight, @NonNull LinearLayout llAlarm, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llDiabetesHistory, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llHighBloodPressureHistory,
      @NonNull LinearLayout llLevel1HeartBeatBelow, @NonNull LinearLayout llLevel1HeartBeatHigher,
      @NonNull LinearLayout llLevel1Warning, @NonNull LinearLayout llLevel2HeartBeatBelow,
      @NonNull LinearLayout llLevel2HeartBeatHigher, @NonNull LinearLayout llLevel2Warning,
      @NonNull LinearLayout llTypeOfCertificate, @NonNull LinearLayout llWeight,
      @NonNull RelativeLayout relLevel1High, @NonNull RelativeLayout relLevel1Low,
      @NonNull RelativeLayout relLevel2High, @NonNull RelativeLayout relLevel2Low,
      @NonNull RecyclerView rvDrugAllergy, @NonNull RecyclerView rvFamilyMedicalHistory,
      @NonNull RecyclerView rvFoodContactAllergies, @NonNull RecyclerView rvPastMedicalHistory,
      @NonNull RecyclerView rvPersonalHabit, @NonNull SwitchCompat switchHeartBeatAlarm,
      @NonNull SwitchCompat switchLevel1Warning, @NonNull SwitchCompat switchLevel2Warning,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvBirthday,
      @NonNull TextView tvDiabetesHistory, @NonNull TextView tvGender,
      @NonNull TextView tvHighBloodPressureHistory, @NonNull TextView tvLevel1High,
      @NonNull TextView tvLevel1Low, @NonNull TextView tvLevel2High, @NonNull TextView tvLevel2Low,
      @NonNull TextView tvTypeOfCertificate) {
    // Plain assignments that touch no view, so constructing the binding leaves the tree unchanged.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtHeight = edtHeight;
    this.edtIdNumber = edtIdNumber;
    this.edtName = edtName;
    this.edtWeight = edtWeight;
    this.llAlarm = llAlarm;
    this.llBirthday = llBirthday;
    this.llDiabetesHistory = llDiabetesHistory;
    this.llGender = llGender;
    this.llHeight = llHeight;
    this.llHighBloodPressureHistory = llHighBloodPressureHistory;
    this.llLevel1HeartBeatBelow = llLevel1HeartBeatBelow;
    this.llLevel1HeartBeatHigher = llLevel1HeartBeatHigher;
    this.llLevel1Warning = llLevel1Warning;
    this.llLevel2HeartBeatBelow = llLevel2HeartBeatBelow;
    this.llLevel2HeartBeatHigher = llLevel2HeartBeatHigher;
    this.llLevel2Warning = llLevel2Warning;
    this.llTypeOfCertificate = llTypeOfCertificate;
    this.llWeight = llWeight;
    this.relLevel1High = relLevel1High;
    this.relLevel1Low = relLevel1Low;
    this.relLevel2High = relLevel2High;
    this.relLevel2Low = relLevel2Low;
    this.rvDrugAllergy = rvDrugAllergy;
    this.rvFamilyMedicalHistory = rvFamilyMedicalHistory;
    this.rvFoodContactAllergies = rvFoodContactAllergies;
    this.rvPastMedicalHistory = rvPastMedicalHistory;
    this.rvPersonalHabit = rvPersonalHabit;
    this.switchHeartBeatAlarm = switchHeartBeatAlarm;
    this.switchLevel1Warning = switchLevel1Warning;
    this.switchLevel2Warning = switchLevel2Warning;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvDiabetesHistory = tvDiabetesHistory;
    this.tvGender = tvGender;
    this.tvHighBloodPressureHistory = tvHighBloodPressureHistory;
    this.tvLevel1High = tvLevel1High;
    this.tvLevel1Low = tvLevel1Low;
    this.tvLevel2High = tvLevel2High;
    this.tvLevel2Low = tvLevel2Low;
    this.tvTypeOfCertificate = tvTypeOfCertificate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object every time, the one bind received and cast; this is the view to
    // hand to setContentView or add to a container.
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_ attributes are not turned into
   * layout params and the caller decides where the view goes.
   */
  @NonNull
  public static ActivityCreateHealthyFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the root's layout attributes become layout params for that parent
   * while this method keeps the attach step for itself. If attachToParent is true and parent is
   * null, the call reaches parent.addView and throws NullPointerException, so pass a parent
   * whenever asking to attach.
   */
  @NonNull
  public static ActivityCreateHealthyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_create_healthy_file, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. The lookups only search under root, so the parent's
      // other children can never match an id.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, such as by setContentView. findChildViewById yields
   * null rather than throwing when an id is absent under rootView. The labeled block turns the
   * first null into a jump past the return, so only the first absent id in the order below is
   * reported. For example, if both tv_gender and tv_level_1_high are absent, only tv_gender
   * appears in the message.
   */
  @NonNull
  public static ActivityCreateHealthyFileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id that just failed, not
    // an earlier one.
    missingId: {
      // The checks run in alphabetical order of field name, and that order decides which missing
      // view is reported first.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_height;
      EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edt_id_number;
      EditText edtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdNumber == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_diabetes_history;
      LinearLayout llDiabetesHistory = ViewBindings.findChildViewById(rootView, id);
      if (llDiabetesHistory == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_high_blood_pressure_history;
      LinearLayout llHighBloodPressureHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHighBloodPressureHistory == null) {
        break missingId;
      }

      id = R.id.ll_level_1_heart_beat_below;
      LinearLayout llLevel1HeartBeatBelow = ViewBindings.findChildViewById(rootView, id);
      if (llLevel1HeartBeatBelow == null) {
        break missingId;
      }

      id = R.id.ll_level_1_heart_beat_higher;
      LinearLayout llLevel1HeartBeatHigher = ViewBindings.findChildViewById(rootView, id);
      if (llLevel1HeartBeatHigher == null) {
        break missingId;
      }

      id = R.id.ll_level_1_warning;
      LinearLayout llLevel1Warning = ViewBindings.findChildViewById(rootView, id);
      if (llLevel1Warning == null) {
        break missingId;
      }

      id = R.id.ll_level_2_heart_beat_below;
      LinearLayout llLevel2HeartBeatBelow = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2HeartBeatBelow == null) {
        break missingId;
      }

      id = R.id.ll_level_2_heart_beat_higher;
      LinearLayout llLevel2HeartBeatHigher = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2HeartBeatHigher == null) {
        break missingId;
      }

      id = R.id.ll_level_2_warning;
      LinearLayout llLevel2Warning = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2Warning == null) {
        break missingId;
      }

      id = R.id.ll_type_of_certificate;
      LinearLayout llTypeOfCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llTypeOfCertificate == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      // If one of these four ids exists only in some other layout, the search under rootView
      // yields null and the break reports that id.
      id = R.id.rel_level_1_high;
      RelativeLayout relLevel1High = ViewBindings.findChildViewById(rootView, id);
      if (relLevel1High == null) {
        break missingId;
      }

      id = R.id.rel_level_1_low;
      RelativeLayout relLevel1Low = ViewBindings.findChildViewById(rootView, id);
      if (relLevel1Low == null) {
        break missingId;
      }

      id = R.id.rel_level_2_high;
      RelativeLayout relLevel2High = ViewBindings.findChildViewById(rootView, id);
      if (relLevel2High == null) {
        break missingId;
      }

      id = R.id.rel_level_2_low;
      RelativeLayout relLevel2Low = ViewBindings.findChildViewById(rootView, id);
      if (relLevel2Low == null) {
        break missingId;
      }

      id = R.id.rv_drug_allergy;
      RecyclerView rvDrugAllergy = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugAllergy == null) {
        break missingId;
      }

      id = R.id.rv_family_medical_history;
      RecyclerView rvFamilyMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyMedicalHistory == null) {
        break missingId;
      }

      id = R.id.rv_food_contact_allergies;
      RecyclerView rvFoodContactAllergies = ViewBindings.findChildViewById(rootView, id);
      if (rvFoodContactAllergies == null) {
        break missingId;
      }

      id = R.id.rv_past_medical_history;
      RecyclerView rvPastMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPastMedicalHistory == null) {
        break missingId;
      }

      id = R.id.rv_personal_habit;
      RecyclerView rvPersonalHabit = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalHabit == null) {
        break missingId;
      }

      id = R.id.switch_heart_beat_alarm;
      SwitchCompat switchHeartBeatAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchHeartBeatAlarm == null) {
        break missingId;
      }

      id = R.id.switch_level_1_warning;
      SwitchCompat switchLevel1Warning = ViewBindings.findChildViewById(rootView, id);
      if (switchLevel1Warning == null) {
        break missingId;
      }

      id = R.id.switch_level_2_warning;
      SwitchCompat switchLevel2Warning = ViewBindings.findChildViewById(rootView, id);
      if (switchLevel2Warning == null) {
        break missingId;
      }

      // Other layouts use the same id, toolbar, but the search stays under this rootView, so only
      // this layout's toolbar can match.
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_diabetes_history;
      TextView tvDiabetesHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDiabetesHistory == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_high_blood_pressure_history;
      TextView tvHighBloodPressureHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHighBloodPressureHistory == null) {
        break missingId;
      }

      id = R.id.tv_level_1_high;
      TextView tvLevel1High = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1High == null) {
        break missingId;
      }

      id = R.id.tv_level_1_low;
      TextView tvLevel1Low = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Low == null) {
        break missingId;
      }

      id = R.id.tv_level_2_high;
      TextView tvLevel2High = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2High == null) {
        break missingId;
      }

      id = R.id.tv_level_2_low;
      TextView tvLevel2Low = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Low == null) {
        break missingId;
      }

      id = R.id.tv_type_of_certificate;
      TextView tvTypeOfCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfCertificate == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor receives no
      // null. The cast to LinearLayout is the last check and throws ClassCastException if the
      // layout root is another class.
      return new ActivityCreateHealthyFileBinding((LinearLayout) rootView, btnSubmit, edtHeight,
          edtIdNumber, edtName, edtWeight, llAlarm, llBirthday, llDiabetesHistory, llGender,
          llHeight, llHighBloodPressureHistory, llLevel1HeartBeatBelow, llLevel1HeartBeatHigher,
          llLevel1Warning, llLevel2HeartBeatBelow, llLevel2HeartBeatHigher, llLevel2Warning,
          llTypeOfCertificate, llWeight, relLevel1High, relLevel1Low, relLevel2High, relLevel2Low,
          rvDrugAllergy, rvFamilyMedicalHistory, rvFoodContactAllergies, rvPastMedicalHistory,
          rvPersonalHabit, switchHeartBeatAlarm, switchLevel1Warning, switchLevel2Warning, toolbar,
          tvBirthday, tvDiabetesHistory, tvGender, tvHighBloodPressureHistory, tvLevel1High,
          tvLevel1Low, tvLevel2High, tvLevel2Low, tvTypeOfCertificate);
    }
    // getResourceName turns the failed integer id into its full package:type/entry name, so the
    // message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout that lacks a view this binding requires, and the message
    // carries the offending id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
