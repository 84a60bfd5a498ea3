/*
 * Holds typed references to the views of the activity_healthy_file layout, so callers can reach
 * them without their own id lookups. Either inflate overload turns the layout resource into a view
 * tree and hands its root to bind. bind looks up each required child by id and calls the private
 * constructor only when every lookup succeeds. bind can also be called directly on a tree inflated
 * elsewhere, as long as its root is a LinearLayout. A missing view stops binding with an exception
 * naming the first absent id, so a returned instance never holds a null field.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Immutable once built: every field is final and set once by the private constructor, and only
 * bind calls that constructor.
 */
public final class ActivityHealthyFileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed LinearLayout because bind casts the root to that class;
   * getRoot hands it out so the caller can put the whole tree on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a handle to one child view, matched by the id whose snake_case name
   * mirrors the field name, for example btnSubmit to R.id.btn_submit in bind.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The four EditText fields are exposed with their declared type; this class neither reads nor
   * sets their text.
   */
  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtIdNumber;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The fifteen LinearLayout fields from llAlarm to llWeight are typed, so callers can set
   * listeners or visibility on them without casting.
   */
  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llAvatar;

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
   * The four RelativeLayout fields share their level and high/low suffixes with the tvLevel
   * TextView fields below, but this class links neither to the other.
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
   * The five RecyclerView fields get no adapter or layout manager here; a caller must supply both
   * before any items can appear.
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
   * The three SwitchCompat fields keep whatever checked state the layout declares; this class
   * reads and writes none of it.
   */
  @NonNull
  public final SwitchCompat switchHeartBeatAlarm;

  @NonNull
  public final SwitchCompat switchLevel1Warning;

  @NonNull
  public final SwitchCompat switchLevel2Warning;

  /**
   * Typed as CenterTitleToolbar, so the view at R.id.toolbar in the layout must be that class for
   * bind to succeed.
   */
  @NonNull
  public final CenterTitleToolbar toolbar;

  /**
   * The nine TextView fields are plain handles; their text comes from the layout or from the
   * caller.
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
   * Private so that bind is the only way in. The parameters follow the alphabetical field order
   * that bind passes them in, and swapping two arguments of the same type would still compile
   * while wiring the wrong views.
   */
  private ActivityHealthyFileBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtHeight, @NonNull EditText edtIdNumber, @NonNull EditText edtName,
      @NonNull EditText edtWeight, @NonNull ImageView ivAvatar, @NonNull LinearLayout llAlarm,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llBirthday,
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
    // Stores references as given, with no checks; the non-null guarantee rests entirely on the
    // checks bind runs before calling this.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtHeight = edtHeight;
    this.edtIdNumber = edtIdNumber;
    this.edtName = edtName;
    this.edtWeight = edtWeight;
    this.ivAvatar = ivAvatar;
    this.llAlarm = llAlarm;
    this.llAvatar = llAvatar;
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

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthyFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself, typically as
    // an activity's content.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes resolve into that parent's
   * LayoutParams. It still passes false to LayoutInflater, because with true the call returns the
   * parent instead of the layout's own root that bind needs.
   */
  @NonNull
  public static ActivityHealthyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_healthy_file, parent, false);
    // Attaching happens before binding, so a layout with a missing view throws only after its root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in field order and stops at the first one absent. For example, if
   * both edt_height and tv_gender were missing, id holds R.id.edt_height at the break and only
   * that name reaches the message.
   */
  @NonNull
  public static ActivityHealthyFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a break reaches the code after this block, since the block's last statement returns.
    missingId: {
      // id is assigned before each lookup so that, at any break, it still names the view that
      // failed.
      id = R.id.btn_submit;
      // findChildViewById searches the children of rootView. Its generic result is cast to the
      // local's declared type, so a view of the wrong class at this id throws ClassCastException
      // instead of yielding null.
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

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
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

      // Last check; getting past it means all forty-three child lookups returned views.
      id = R.id.tv_type_of_certificate;
      TextView tvTypeOfCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfCertificate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root passes
      // every lookup and then fails here with ClassCastException.
      return new ActivityHealthyFileBinding((LinearLayout) rootView, btnSubmit, edtHeight,
          edtIdNumber, edtName, edtWeight, ivAvatar, llAlarm, llAvatar, llBirthday,
          llDiabetesHistory, llGender, llHeight, llHighBloodPressureHistory, llLevel1HeartBeatBelow,
          llLevel1HeartBeatHigher, llLevel1Warning, llLevel2HeartBeatBelow, llLevel2HeartBeatHigher,
          llLevel2Warning, llTypeOfCertificate, llWeight, relLevel1High, relLevel1Low,
          relLevel2High, relLevel2Low, rvDrugAllergy, rvFamilyMedicalHistory, rvFoodContactAllergies,
          rvPastMedicalHistory, rvPersonalHabit, switchHeartBeatAlarm, switchLevel1Warning,
          switchLevel2Warning, toolbar, tvBirthday, tvDiabetesHistory, tvGender,
          tvHighBloodPressureHistory, tvLevel1High, tvLevel1Low, tvLevel2High, tvLevel2Low,
          tvTypeOfCertificate);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
