/*
 * Inflates or wraps the fragment_blood_sugar_calibration layout and exposes its views as typed
 * final fields, so callers need no repeated id lookups. Both inflate overloads end in bind. bind
 * looks up every required id under the given root in a fixed order, then either builds the holder
 * through the private constructor or throws an exception naming the first id it could not find. An
 * instance holds no state beyond these view references, set once at construction, and getRoot
 * hands back the top-level CoordinatorLayout.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * The only constructor is private and is reached only from bind after every lookup has succeeded.
 * Each of the 24 view fields is therefore non-null for the life of the instance.
 */
public final class FragmentBloodSugarCalibrationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed CoordinatorLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Together with btnConfirm, the three EditText fields are the input widgets held here; this
   * class never reads, writes or checks their text.
   */
  @NonNull
  public final EditText edt1HourAfterMealBloodSugar;

  @NonNull
  public final EditText edt2HourAfterMealBloodSugar;

  @NonNull
  public final EditText edtMorningFastingBloodSugar;

  @NonNull
  public final ImageView iv1HourAfterMeal;

  @NonNull
  public final ImageView iv2HourAfterMeal;

  @NonNull
  public final ImageView ivMorningFastingTime;

  @NonNull
  public final RelativeLayout rel1HourAfterMeal;

  @NonNull
  public final RelativeLayout rel2HourAfterMeal;

  @NonNull
  public final RelativeLayout relMorningFastingTime;

  /**
   * Typed as the app's own CenterTitleToolbar, so the view carrying the toolbar id in this layout
   * must be that class or a subclass for bind to assign it.
   */
  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tv1HourAfterMeal;

  @NonNull
  public final TextView tv2HourAfterMeal;

  @NonNull
  public final TextView tvMorningFastingTime;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvTitle1HourAfterMeal;

  @NonNull
  public final TextView tvTitle1HourAfterMealBloodSugar;

  @NonNull
  public final TextView tvTitle2HourAfterMeal;

  @NonNull
  public final TextView tvTitle2HourAfterMealBloodSugar;

  @NonNull
  public final TextView tvTitleMorningFastingBloodSugar;

  @NonNull
  public final TextView tvTitleMorningFastingTime;

  @NonNull
  public final TextView tvUnit1HourAfterMealBloodSugar;

  @NonNull
  public final TextView tvUnit2HourAfterMealBloodSugar;

  @NonNull
  public final TextView tvUnitMorningFastingBloodSugar;

  /**
   * The order of these parameters matches the field order and the call at the end of bind, so
   * adding a view means changing all three together.
   */
  private FragmentBloodSugarCalibrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edt1HourAfterMealBloodSugar,
      @NonNull EditText edt2HourAfterMealBloodSugar, @NonNull EditText edtMorningFastingBloodSugar,
      @NonNull ImageView iv1HourAfterMeal, @NonNull ImageView iv2HourAfterMeal,
      @NonNull ImageView ivMorningFastingTime, @NonNull RelativeLayout rel1HourAfterMeal,
      @NonNull RelativeLayout rel2HourAfterMeal, @NonNull RelativeLayout relMorningFastingTime,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tv1HourAfterMeal,
      @NonNull TextView tv2HourAfterMeal, @NonNull TextView tvMorningFastingTime,
      @NonNull TextView tvRecords, @NonNull TextView tvTitle1HourAfterMeal,
      @NonNull TextView tvTitle1HourAfterMealBloodSugar, @NonNull TextView tvTitle2HourAfterMeal,
      @NonNull TextView tvTitle2HourAfterMealBloodSugar,
      @NonNull TextView tvTitleMorningFastingBloodSugar, @NonNull TextView tvTitleMorningFastingTime,
      @NonNull TextView tvUnit1HourAfterMealBloodSugar,
      @NonNull TextView tvUnit2HourAfterMealBloodSugar,
      @NonNull TextView tvUnitMorningFastingBloodSugar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edt1HourAfterMealBloodSugar = edt1HourAfterMealBloodSugar;
    this.edt2HourAfterMealBloodSugar = edt2HourAfterMealBloodSugar;
    this.edtMorningFastingBloodSugar = edtMorningFastingBloodSugar;
    this.iv1HourAfterMeal = iv1HourAfterMeal;
    this.iv2HourAfterMeal = iv2HourAfterMeal;
    this.ivMorningFastingTime = ivMorningFastingTime;
    this.rel1HourAfterMeal = rel1HourAfterMeal;
    this.rel2HourAfterMeal = rel2HourAfterMeal;
    this.relMorningFastingTime = relMorningFastingTime;
    this.toolbar = toolbar;
    this.tv1HourAfterMeal = tv1HourAfterMeal;
    this.tv2HourAfterMeal = tv2HourAfterMeal;
    this.tvMorningFastingTime = tvMorningFastingTime;
    this.tvRecords = tvRecords;
    this.tvTitle1HourAfterMeal = tvTitle1HourAfterMeal;
    this.tvTitle1HourAfterMealBloodSugar = tvTitle1HourAfterMealBloodSugar;
    this.tvTitle2HourAfterMeal = tvTitle2HourAfterMeal;
    this.tvTitle2HourAfterMealBloodSugar = tvTitle2HourAfterMealBloodSugar;
    this.tvTitleMorningFastingBloodSugar = tvTitleMorningFastingBloodSugar;
    this.tvTitleMorningFastingTime = tvTitleMorningFastingTime;
    this.tvUnit1HourAfterMealBloodSugar = tvUnit1HourAfterMealBloodSugar;
    this.tvUnit2HourAfterMealBloodSugar = tvUnit2HourAfterMealBloodSugar;
    this.tvUnitMorningFastingBloodSugar = tvUnitMorningFastingBloodSugar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind received; it is never null, because bind only builds an instance
    // from a non-null root it has searched.
    return rootView;
  }

  @NonNull
  public static FragmentBloodSugarCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies matching layout
    // params. This way bind receives the layout's own root rather than the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_calibration, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this call
      // throws NullPointerException. Attaching happens before bind, so if bind then throws for a
      // missing id, the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarCalibrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the shared variable before the lookup. When a lookup returns null
    // and breaks out of this labeled block, id still holds exactly that missing id. Steps run in
    // this fixed order, so if several ids are absent, only the first in the sequence is reported.
    missingId: {
      id = R.id.btn_confirm;
      // The generic lookup result is assigned to the declared widget type. A view with the right
      // id but an incompatible class fails here with ClassCastException rather than yielding null.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_1_hour_after_meal_blood_sugar;
      EditText edt1HourAfterMealBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (edt1HourAfterMealBloodSugar == null) {
        break missingId;
      }

      id = R.id.edt_2_hour_after_meal_blood_sugar;
      EditText edt2HourAfterMealBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (edt2HourAfterMealBloodSugar == null) {
        break missingId;
      }

      id = R.id.edt_morning_fasting_blood_sugar;
      EditText edtMorningFastingBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (edtMorningFastingBloodSugar == null) {
        break missingId;
      }

      id = R.id.iv_1_hour_after_meal;
      ImageView iv1HourAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (iv1HourAfterMeal == null) {
        break missingId;
      }

      id = R.id.iv_2_hour_after_meal;
      ImageView iv2HourAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (iv2HourAfterMeal == null) {
        break missingId;
      }

      id = R.id.iv_morning_fasting_time;
      ImageView ivMorningFastingTime = ViewBindings.findChildViewById(rootView, id);
      if (ivMorningFastingTime == null) {
        break missingId;
      }

      id = R.id.rel_1_hour_after_meal;
      RelativeLayout rel1HourAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (rel1HourAfterMeal == null) {
        break missingId;
      }

      id = R.id.rel_2_hour_after_meal;
      RelativeLayout rel2HourAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (rel2HourAfterMeal == null) {
        break missingId;
      }

      id = R.id.rel_morning_fasting_time;
      RelativeLayout relMorningFastingTime = ViewBindings.findChildViewById(rootView, id);
      if (relMorningFastingTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The calibration list binding looks up the same toolbar id, but each lookup searches only
      // under its own rootView, so the two layouts do not interfere.
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1_hour_after_meal;
      TextView tv1HourAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (tv1HourAfterMeal == null) {
        break missingId;
      }

      id = R.id.tv_2_hour_after_meal;
      TextView tv2HourAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (tv2HourAfterMeal == null) {
        break missingId;
      }

      id = R.id.tv_morning_fasting_time;
      TextView tvMorningFastingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningFastingTime == null) {
        break missingId;
      }

      id = R.id.tv_records;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tv_title_1_hour_after_meal;
      TextView tvTitle1HourAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1HourAfterMeal == null) {
        break missingId;
      }

      id = R.id.tv_title_1_hour_after_meal_blood_sugar;
      TextView tvTitle1HourAfterMealBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1HourAfterMealBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_title_2_hour_after_meal;
      TextView tvTitle2HourAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2HourAfterMeal == null) {
        break missingId;
      }

      id = R.id.tv_title_2_hour_after_meal_blood_sugar;
      TextView tvTitle2HourAfterMealBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2HourAfterMealBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_title_morning_fasting_blood_sugar;
      TextView tvTitleMorningFastingBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMorningFastingBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_title_morning_fasting_time;
      TextView tvTitleMorningFastingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMorningFastingTime == null) {
        break missingId;
      }

      id = R.id.tv_unit_1_hour_after_meal_blood_sugar;
      TextView tvUnit1HourAfterMealBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1HourAfterMealBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_unit_2_hour_after_meal_blood_sugar;
      TextView tvUnit2HourAfterMealBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2HourAfterMealBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_unit_morning_fasting_blood_sugar;
      TextView tvUnitMorningFastingBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMorningFastingBloodSugar == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a CoordinatorLayout.
      return new FragmentBloodSugarCalibrationBinding((CoordinatorLayout) rootView, btnConfirm,
          edt1HourAfterMealBloodSugar, edt2HourAfterMealBloodSugar, edtMorningFastingBloodSugar,
          iv1HourAfterMeal, iv2HourAfterMeal, ivMorningFastingTime, rel1HourAfterMeal,
          rel2HourAfterMeal, relMorningFastingTime, toolbar, tv1HourAfterMeal, tv2HourAfterMeal,
          tvMorningFastingTime, tvRecords, tvTitle1HourAfterMeal, tvTitle1HourAfterMealBloodSugar,
          tvTitle2HourAfterMeal, tvTitle2HourAfterMealBloodSugar, tvTitleMorningFastingBloodSugar,
          tvTitleMorningFastingTime, tvUnit1HourAfterMealBloodSugar,
          tvUnit2HourAfterMealBloodSugar, tvUnitMorningFastingBloodSugar);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // message. For example, if every view up to tv_records is found but tv_title_1_hour_after_meal
    // is absent, the message ends with a name of the form package:id/tv_title_1_hour_after_meal.
    // This local shares its name with the label, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so a layout that lacks a required view fails at bind time and
    // never produces an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
