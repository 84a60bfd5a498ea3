/*
 * Wraps the weekly/monthly report screen, whose root is a CoordinatorLayout holding a frame, a
 * toolbar and seven included sections, each section exposed through its own binding object. Both
 * inflate overloads end in bind. bind looks up every required child by id, wraps each included
 * section in that section's binding type, and only then calls the private constructor. So an
 * instance exists only when every field is filled. The fields are final and set once, and callers
 * read them directly, taking the root from getRoot.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

public final class FragmentWeeklyMonthlyReportBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * Holds the section's binding rather than its root View, so the section's child views are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutWeekMonthReportBmiBinding layoutBmi;

  @NonNull
  public final LayoutWeekMonthReportColdHeatBinding layoutColdHeat;

  @NonNull
  public final LayoutWeekMonthReportLifeRhythmBinding layoutLife;

  @NonNull
  public final LayoutWeekMonthReportSleepQualityBinding layoutSleep;

  @NonNull
  public final LayoutWeekMonthReportSpiritBinding layoutSpirit;

  @NonNull
  public final LayoutWeekMonthReportVisceralBinding layoutViscera;

  @NonNull
  public final LayoutWeekMonthReportVitalityBinding layoutVitality;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private FragmentWeeklyMonthlyReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameUser, @NonNull LayoutWeekMonthReportBmiBinding layoutBmi,
      @NonNull LayoutWeekMonthReportColdHeatBinding layoutColdHeat,
      @NonNull LayoutWeekMonthReportLifeRhythmBinding layoutLife,
      @NonNull LayoutWeekMonthReportSleepQualityBinding layoutSleep,
      @NonNull LayoutWeekMonthReportSpiritBinding layoutSpirit,
      @NonNull LayoutWeekMonthReportVisceralBinding layoutViscera,
      @NonNull LayoutWeekMonthReportVitalityBinding layoutVitality,
      @NonNull CenterTitleToolbar toolbar) {
    // The constructor is private, so bind is the only path that builds an instance; there are no
    // setters, and a different view tree needs a new binding.
    this.rootView = rootView;
    this.frameUser = frameUser;
    this.layoutBmi = layoutBmi;
    this.layoutColdHeat = layoutColdHeat;
    this.layoutLife = layoutLife;
    this.layoutSleep = layoutSleep;
    this.layoutSpirit = layoutSpirit;
    this.layoutViscera = layoutViscera;
    this.layoutVitality = layoutVitality;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyMonthlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyMonthlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that match the
    // parent's type without adding the view; attaching happens next only if asked.
    View root = inflater.inflate(R.layout.fragment_weekly_monthly_report, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyMonthlyReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the first one not found is the one named in the
      // exception; ids after it are never looked up.
      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.layout_bmi;
      // Included sections are looked up as plain Views; the wrapping call on the next line, not
      // this lookup, gives them their typed fields.
      View layoutBmi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBmi == null) {
        break missingId;
      }
      LayoutWeekMonthReportBmiBinding binding_layoutBmi = LayoutWeekMonthReportBmiBinding.bind(layoutBmi);

      id = R.id.layout_cold_heat;
      View layoutColdHeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutColdHeat == null) {
        break missingId;
      }
      LayoutWeekMonthReportColdHeatBinding binding_layoutColdHeat = LayoutWeekMonthReportColdHeatBinding.bind(layoutColdHeat);

      id = R.id.layout_life;
      View layoutLife = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife == null) {
        break missingId;
      }
      LayoutWeekMonthReportLifeRhythmBinding binding_layoutLife = LayoutWeekMonthReportLifeRhythmBinding.bind(layoutLife);

      id = R.id.layout_sleep;
      View layoutSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleep == null) {
        break missingId;
      }
      LayoutWeekMonthReportSleepQualityBinding binding_layoutSleep = LayoutWeekMonthReportSleepQualityBinding.bind(layoutSleep);

      id = R.id.layout_spirit;
      View layoutSpirit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpirit == null) {
        break missingId;
      }
      LayoutWeekMonthReportSpiritBinding binding_layoutSpirit = LayoutWeekMonthReportSpiritBinding.bind(layoutSpirit);

      id = R.id.layout_viscera;
      View layoutViscera = ViewBindings.findChildViewById(rootView, id);
      if (layoutViscera == null) {
        break missingId;
      }
      LayoutWeekMonthReportVisceralBinding binding_layoutViscera = LayoutWeekMonthReportVisceralBinding.bind(layoutViscera);

      id = R.id.layout_vitality;
      View layoutVitality = ViewBindings.findChildViewById(rootView, id);
      if (layoutVitality == null) {
        break missingId;
      }
      LayoutWeekMonthReportVitalityBinding binding_layoutVitality = LayoutWeekMonthReportVitalityBinding.bind(layoutVitality);

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that isn't a
      // CoordinatorLayout, for example the root of a different layout.
      return new FragmentWeeklyMonthlyReportBinding((CoordinatorLayout) rootView, frameUser,
          binding_layoutBmi, binding_layoutColdHeat, binding_layoutLife, binding_layoutSleep,
          binding_layoutSpirit, binding_layoutViscera, binding_layoutVitality, toolbar);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into a package:id/name string, so a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
