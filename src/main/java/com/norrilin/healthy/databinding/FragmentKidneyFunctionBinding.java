/*
 * Wraps the kidney function layout: a CoordinatorLayout root, a conclusion card and list, a user
 * frame, a toolbar, two score text views, and nested bindings for included cold-heat and vitality
 * layouts. Both inflate overloads feed bind, which checks eight ids in a fixed order. The first
 * absent id stops the checks and is named in a NullPointerException, and in that case nothing is
 * constructed. Each included layout is wrapped by its own binding class as soon as it is found.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentKidneyFunctionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardInConclusion;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * A nested binding; views inside the included cold-heat layout are read through this object's
   * fields, not through fields of this class.
   */
  @NonNull
  public final LayoutHealthAnalysisColdHeatBinding layoutColdHeat;

  @NonNull
  public final LayoutHealthAnalysisVitalityBinding layoutVitality;

  @NonNull
  public final RecyclerView rvConclusion;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvColdHeatPoints;

  @NonNull
  public final TextView tvVitalityPoints;

  /**
   * Called only from bind; tvColdHeatPoints and tvVitalityPoints share the TextView type, so
   * swapping them at the call would compile but show each score in the other's view.
   */
  private FragmentKidneyFunctionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardInConclusion, @NonNull FrameLayout frameUser,
      @NonNull LayoutHealthAnalysisColdHeatBinding layoutColdHeat,
      @NonNull LayoutHealthAnalysisVitalityBinding layoutVitality,
      @NonNull RecyclerView rvConclusion, @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView tvColdHeatPoints, @NonNull TextView tvVitalityPoints) {
    this.rootView = rootView;
    this.cardInConclusion = cardInConclusion;
    this.frameUser = frameUser;
    this.layoutColdHeat = layoutColdHeat;
    this.layoutVitality = layoutVitality;
    this.rvConclusion = rvConclusion;
    this.toolbar = toolbar;
    this.tvColdHeatPoints = tvColdHeatPoints;
    this.tvVitalityPoints = tvVitalityPoints;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidneyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentKidneyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own top view rather than the parent, which bind requires
    // for its cast, while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_kidney_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidneyFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_in_conclusion;
      CardView cardInConclusion = ViewBindings.findChildViewById(rootView, id);
      if (cardInConclusion == null) {
        break missingId;
      }

      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.layout_cold_heat;
      // Found as a plain View because only the included layout's binding class declares its
      // contents; it is wrapped on the next line.
      View layoutColdHeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutColdHeat == null) {
        break missingId;
      }
      LayoutHealthAnalysisColdHeatBinding binding_layoutColdHeat = LayoutHealthAnalysisColdHeatBinding.bind(layoutColdHeat);

      id = R.id.layout_vitality;
      View layoutVitality = ViewBindings.findChildViewById(rootView, id);
      if (layoutVitality == null) {
        break missingId;
      }
      // Both nested bindings are created before the remaining lookups; if, say, rv_conclusion is
      // absent, they have already been built and are simply dropped when the exception is thrown.
      LayoutHealthAnalysisVitalityBinding binding_layoutVitality = LayoutHealthAnalysisVitalityBinding.bind(layoutVitality);

      id = R.id.rv_conclusion;
      RecyclerView rvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (rvConclusion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cold_heat_points;
      TextView tvColdHeatPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvColdHeatPoints == null) {
        break missingId;
      }

      id = R.id.tv_vitality_points;
      TextView tvVitalityPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvVitalityPoints == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast to CoordinatorLayout fails with
      // ClassCastException if the layout's root has another type.
      return new FragmentKidneyFunctionBinding((CoordinatorLayout) rootView, cardInConclusion,
          frameUser, binding_layoutColdHeat, binding_layoutVitality, rvConclusion, toolbar,
          tvColdHeatPoints, tvVitalityPoints);
    }
    // If tv_vitality_points is absent, the seven earlier lookups succeed, id is left at
    // R.id.tv_vitality_points, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
