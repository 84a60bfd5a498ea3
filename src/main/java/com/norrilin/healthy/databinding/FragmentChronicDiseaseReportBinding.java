/*
 * Binds the chronic-disease report layout to typed fields for a user frame, a toolbar and three
 * included risk sections. bind looks up the children by id in a fixed order and wraps each
 * included section in its own binding as soon as that section's view is found. The outer object is
 * built only after all five lookups succeed, and any absent view stops the process with an
 * exception naming it. inflate builds the tree and always finishes in bind.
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

public final class FragmentChronicDiseaseReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * The three risk sections are stored as binding objects, not views, so their inner views are
   * reached through these fields' own members.
   */
  @NonNull
  public final LayoutChronicDiseaseCardiovascularRiskBinding layoutCardiovascularRisk;

  @NonNull
  public final LayoutChronicDiseaseInsomniaRiskBinding layoutInsomniaRisk;

  @NonNull
  public final LayoutChronicDiseasePsychologicalStressRiskBinding layoutPsychologicalStressRisk;

  @NonNull
  public final CenterTitleToolbar toolbar;

  /**
   * Private; only bind calls this, and only after every nested binding has been created.
   */
  private FragmentChronicDiseaseReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameUser,
      @NonNull LayoutChronicDiseaseCardiovascularRiskBinding layoutCardiovascularRisk,
      @NonNull LayoutChronicDiseaseInsomniaRiskBinding layoutInsomniaRisk,
      @NonNull LayoutChronicDiseasePsychologicalStressRiskBinding layoutPsychologicalStressRisk,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.frameUser = frameUser;
    this.layoutCardiovascularRisk = layoutCardiovascularRisk;
    this.layoutInsomniaRisk = layoutInsomniaRisk;
    this.layoutPsychologicalStressRisk = layoutPsychologicalStressRisk;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChronicDiseaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChronicDiseaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false here so the inflater only uses parent for layout params; the real
    // attach happens in the check below.
    View root = inflater.inflate(R.layout.fragment_chronic_disease_report, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChronicDiseaseReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block runs the lookups in order, and a break skips straight to building the
    // error message.
    missingId: {
      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.layout_cardiovascular_risk;
      View layoutCardiovascularRisk = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardiovascularRisk == null) {
        break missingId;
      }
      // Nested binds run in lookup order: cardiovascular, then insomnia, then psychological
      // stress, so the cardiovascular section's bind has already run before layout_insomnia_risk
      // is looked up.
      LayoutChronicDiseaseCardiovascularRiskBinding binding_layoutCardiovascularRisk = LayoutChronicDiseaseCardiovascularRiskBinding.bind(layoutCardiovascularRisk);

      id = R.id.layout_insomnia_risk;
      View layoutInsomniaRisk = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsomniaRisk == null) {
        break missingId;
      }
      LayoutChronicDiseaseInsomniaRiskBinding binding_layoutInsomniaRisk = LayoutChronicDiseaseInsomniaRiskBinding.bind(layoutInsomniaRisk);

      id = R.id.layout_psychological_stress_risk;
      View layoutPsychologicalStressRisk = ViewBindings.findChildViewById(rootView, id);
      if (layoutPsychologicalStressRisk == null) {
        break missingId;
      }
      // A failure to find layout_psychological_stress_risk happens after both earlier sections
      // were bound; those binding objects are then dropped with no further use.
      LayoutChronicDiseasePsychologicalStressRiskBinding binding_layoutPsychologicalStressRisk = LayoutChronicDiseasePsychologicalStressRiskBinding.bind(layoutPsychologicalStressRisk);

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentChronicDiseaseReportBinding((CoordinatorLayout) rootView, frameUser,
          binding_layoutCardiovascularRisk, binding_layoutInsomniaRisk,
          binding_layoutPsychologicalStressRisk, toolbar);
    }
    // For example, an absent toolbar gives a message naming the full resource name,
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
