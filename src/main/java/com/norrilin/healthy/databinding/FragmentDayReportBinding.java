/*
 * Inflates the day report layout and collects typed references to its views, including eight
 * nested bindings for the health analysis sections. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up each required id under that root in a fixed order
 * and fails on the first one that is absent. Only when all 29 views and sections are found does
 * the private constructor run, and getRoot then returns the CoordinatorLayout for the caller to
 * display.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so callers
 * get an instance through inflate or bind and never with a partial set of views.
 */
public final class FragmentDayReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * the layout's outermost element has to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardInConclusion;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * This field and the seven after it hold nested bindings rather than views: bind finds each
   * included section by its id and wraps it with that section's own bind method, so the section's
   * inner views are reached through the nested binding.
   */
  @NonNull
  public final LayoutHealthAnalysisBmiBinding layoutBmi;

  @NonNull
  public final LayoutHealthAnalysisCardiovascularBinding layoutCardiovascular;

  @NonNull
  public final LayoutHealthAnalysisColdHeatBinding layoutColdHeat;

  @NonNull
  public final LayoutHealthAnalysisLifeBinding layoutLife;

  @NonNull
  public final LayoutHealthAnalysisSleepBinding layoutSleep;

  @NonNull
  public final LayoutHealthAnalysisSpiritBinding layoutSpirit;

  @NonNull
  public final LayoutHealthAnalysisVisceraBinding layoutViscera;

  @NonNull
  public final LayoutHealthAnalysisVitalityBinding layoutVitality;

  @NonNull
  public final LinearLayout llCardiacFunction;

  @NonNull
  public final LinearLayout llKidneyFunction;

  @NonNull
  public final LinearLayout llLiverFunction;

  @NonNull
  public final LinearLayout llSpleenFunction;

  @NonNull
  public final RecyclerView rvConclusion;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvCardiacFunctionPoints;

  @NonNull
  public final TextView tvCardiovascularFunction;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvHotAndColdState;

  @NonNull
  public final TextView tvKidneyFunctionPoints;

  @NonNull
  public final TextView tvLifeRhythm;

  @NonNull
  public final TextView tvLiverFunctionPoints;

  @NonNull
  public final TextView tvMentalState;

  @NonNull
  public final TextView tvSleepQuality;

  @NonNull
  public final TextView tvSpleenFunctionPoints;

  @NonNull
  public final TextView tvVisceralCoordination;

  @NonNull
  public final TextView tvVitality;

  private FragmentDayReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardInConclusion, @NonNull FrameLayout frameUser,
      @NonNull LayoutHealthAnalysisBmiBinding layoutBmi,
      @NonNull LayoutHealthAnalysisCardiovascularBinding layoutCardiovascular,
      @NonNull LayoutHealthAnalysisColdHeatBinding layoutColdHeat,
      @NonNull LayoutHealthAnalysisLifeBinding layoutLife,
      @NonNull LayoutHealthAnalysisSleepBinding layoutSleep,
      @NonNull LayoutHealthAnalysisSpiritBinding layoutSpirit,
      @NonNull LayoutHealthAnalysisVisceraBinding layoutViscera,
      @NonNull LayoutHealthAnalysisVitalityBinding layoutVitality,
      @NonNull LinearLayout llCardiacFunction, @NonNull LinearLayout llKidneyFunction,
      @NonNull LinearLayout llLiverFunction, @NonNull LinearLayout llSpleenFunction,
      @NonNull RecyclerView rvConclusion, @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView tvBmi, @NonNull TextView tvCardiacFunctionPoints,
      @NonNull TextView tvCardiovascularFunction, @NonNull TextView tvConclusion,
      @NonNull TextView tvHotAndColdState, @NonNull TextView tvKidneyFunctionPoints,
      @NonNull TextView tvLifeRhythm, @NonNull TextView tvLiverFunctionPoints,
      @NonNull TextView tvMentalState, @NonNull TextView tvSleepQuality,
      @NonNull TextView tvSpleenFunctionPoints, @NonNull TextView tvVisceralCoordination,
      @NonNull TextView tvVitality) {
    this.rootView = rootView;
    this.cardInConclusion = cardInConclusion;
    this.frameUser = frameUser;
    this.layoutBmi = layoutBmi;
    this.layoutCardiovascular = layoutCardiovascular;
    this.layoutColdHeat = layoutColdHeat;
    this.layoutLife = layoutLife;
    this.layoutSleep = layoutSleep;
    this.layoutSpirit = layoutSpirit;
    this.layoutViscera = layoutViscera;
    this.layoutVitality = layoutVitality;
    this.llCardiacFunction = llCardiacFunction;
    this.llKidneyFunction = llKidneyFunction;
    this.llLiverFunction = llLiverFunction;
    this.llSpleenFunction = llSpleenFunction;
    this.rvConclusion = rvConclusion;
    this.toolbar = toolbar;
    this.tvBmi = tvBmi;
    this.tvCardiacFunctionPoints = tvCardiacFunctionPoints;
    this.tvCardiovascularFunction = tvCardiovascularFunction;
    this.tvConclusion = tvConclusion;
    this.tvHotAndColdState = tvHotAndColdState;
    this.tvKidneyFunctionPoints = tvKidneyFunctionPoints;
    this.tvLifeRhythm = tvLifeRhythm;
    this.tvLiverFunctionPoints = tvLiverFunctionPoints;
    this.tvMentalState = tvMentalState;
    this.tvSleepQuality = tvSleepQuality;
    this.tvSpleenFunctionPoints = tvSpleenFunctionPoints;
    this.tvVisceralCoordination = tvVisceralCoordination;
    this.tvVitality = tvVitality;
  }

  /**
   * Returns the same CoordinatorLayout that bind cast from its argument, with the narrowed return
   * type sparing callers a cast of their own.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. Without a container, LayoutInflater
   * has nothing to build layout params from, so the root's own layout_* attributes are not turned
   * into layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the root gets layout params built from it, and attaches the
   * root only when asked. When attachToParent is true, parent must be non-null, because addView is
   * called on it and would otherwise throw NullPointerException.
   */
  @NonNull
  public static FragmentDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root instead of parent, and that
    // root is the view bind must receive; the attach step, if any, is done by hand right after.
    View root = inflater.inflate(R.layout.fragment_day_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated root, not parent, whether or not the root was added.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a CoordinatorLayout. Each of the 29 ids is
   * looked up under rootView in field order, stopping at the first absent one. For example, if the
   * tree lacks frame_user, the card lookup succeeds, id is left at R.id.frame_user, the exception
   * names that resource, and no later id is checked. A root of another type can pass every lookup
   * but still fails with ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentDayReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_in_conclusion;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. Its generic result takes its type from the assignment, so a view of the wrong class
      // under a matching id fails with ClassCastException here rather than producing null.
      CardView cardInConclusion = ViewBindings.findChildViewById(rootView, id);
      if (cardInConclusion == null) {
        break missingId;
      }

      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.layout_bmi;
      // Fetched as a plain View because the section is kept as its own binding type, not as a
      // view.
      View layoutBmi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBmi == null) {
        break missingId;
      }
      // Hands the section's view to the nested binding's bind as that binding's root; the same
      // pattern repeats for the other seven sections below.
      LayoutHealthAnalysisBmiBinding binding_layoutBmi = LayoutHealthAnalysisBmiBinding.bind(layoutBmi);

      id = R.id.layout_cardiovascular;
      View layoutCardiovascular = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardiovascular == null) {
        break missingId;
      }
      LayoutHealthAnalysisCardiovascularBinding binding_layoutCardiovascular = LayoutHealthAnalysisCardiovascularBinding.bind(layoutCardiovascular);

      id = R.id.layout_cold_heat;
      View layoutColdHeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutColdHeat == null) {
        break missingId;
      }
      LayoutHealthAnalysisColdHeatBinding binding_layoutColdHeat = LayoutHealthAnalysisColdHeatBinding.bind(layoutColdHeat);

      id = R.id.layout_life;
      View layoutLife = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife == null) {
        break missingId;
      }
      LayoutHealthAnalysisLifeBinding binding_layoutLife = LayoutHealthAnalysisLifeBinding.bind(layoutLife);

      id = R.id.layout_sleep;
      View layoutSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleep == null) {
        break missingId;
      }
      LayoutHealthAnalysisSleepBinding binding_layoutSleep = LayoutHealthAnalysisSleepBinding.bind(layoutSleep);

      id = R.id.layout_spirit;
      View layoutSpirit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpirit == null) {
        break missingId;
      }
      LayoutHealthAnalysisSpiritBinding binding_layoutSpirit = LayoutHealthAnalysisSpiritBinding.bind(layoutSpirit);

      id = R.id.layout_viscera;
      View layoutViscera = ViewBindings.findChildViewById(rootView, id);
      if (layoutViscera == null) {
        break missingId;
      }
      LayoutHealthAnalysisVisceraBinding binding_layoutViscera = LayoutHealthAnalysisVisceraBinding.bind(layoutViscera);

      id = R.id.layout_vitality;
      View layoutVitality = ViewBindings.findChildViewById(rootView, id);
      if (layoutVitality == null) {
        break missingId;
      }
      LayoutHealthAnalysisVitalityBinding binding_layoutVitality = LayoutHealthAnalysisVitalityBinding.bind(layoutVitality);

      id = R.id.ll_cardiac_function;
      LinearLayout llCardiacFunction = ViewBindings.findChildViewById(rootView, id);
      if (llCardiacFunction == null) {
        break missingId;
      }

      id = R.id.ll_kidney_function;
      LinearLayout llKidneyFunction = ViewBindings.findChildViewById(rootView, id);
      if (llKidneyFunction == null) {
        break missingId;
      }

      id = R.id.ll_liver_function;
      LinearLayout llLiverFunction = ViewBindings.findChildViewById(rootView, id);
      if (llLiverFunction == null) {
        break missingId;
      }

      id = R.id.ll_spleen_function;
      LinearLayout llSpleenFunction = ViewBindings.findChildViewById(rootView, id);
      if (llSpleenFunction == null) {
        break missingId;
      }

      id = R.id.rv_conclusion;
      RecyclerView rvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (rvConclusion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also used by other layouts in this package, but the search is limited to
      // this rootView, so only this tree's toolbar is returned.
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_cardiac_function_points;
      TextView tvCardiacFunctionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCardiacFunctionPoints == null) {
        break missingId;
      }

      id = R.id.tv_cardiovascular_function;
      TextView tvCardiovascularFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvCardiovascularFunction == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      TextView tvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_hot_and_cold_state;
      TextView tvHotAndColdState = ViewBindings.findChildViewById(rootView, id);
      if (tvHotAndColdState == null) {
        break missingId;
      }

      id = R.id.tv_kidney_function_points;
      TextView tvKidneyFunctionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvKidneyFunctionPoints == null) {
        break missingId;
      }

      id = R.id.tv_life_rhythm;
      TextView tvLifeRhythm = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeRhythm == null) {
        break missingId;
      }

      id = R.id.tv_liver_function_points;
      TextView tvLiverFunctionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLiverFunctionPoints == null) {
        break missingId;
      }

      id = R.id.tv_mental_state;
      TextView tvMentalState = ViewBindings.findChildViewById(rootView, id);
      if (tvMentalState == null) {
        break missingId;
      }

      id = R.id.tv_sleep_quality;
      TextView tvSleepQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepQuality == null) {
        break missingId;
      }

      id = R.id.tv_spleen_function_points;
      TextView tvSpleenFunctionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSpleenFunctionPoints == null) {
        break missingId;
      }

      id = R.id.tv_visceral_coordination;
      TextView tvVisceralCoordination = ViewBindings.findChildViewById(rootView, id);
      if (tvVisceralCoordination == null) {
        break missingId;
      }

      id = R.id.tv_vitality;
      TextView tvVitality = ViewBindings.findChildViewById(rootView, id);
      if (tvVitality == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; this cast is the one point where the root's
      // type is checked.
      return new FragmentDayReportBinding((CoordinatorLayout) rootView, cardInConclusion, frameUser,
          binding_layoutBmi, binding_layoutCardiovascular, binding_layoutColdHeat,
          binding_layoutLife, binding_layoutSleep, binding_layoutSpirit, binding_layoutViscera,
          binding_layoutVitality, llCardiacFunction, llKidneyFunction, llLiverFunction,
          llSpleenFunction, rvConclusion, toolbar, tvBmi, tvCardiacFunctionPoints,
          tvCardiovascularFunction, tvConclusion, tvHotAndColdState, tvKidneyFunctionPoints,
          tvLifeRhythm, tvLiverFunctionPoints, tvMentalState, tvSleepQuality,
          tvSpleenFunctionPoints, tvVisceralCoordination, tvVitality);
    }
    // Turns the numeric id left by the last lookup into its full resource name, in
    // package:type/entry form, so the message names the absent view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for every missing id, including the id of an included
    // section, so callers see one exception type for any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
