/*
 * Binds the spleen-function fragment layout: a CoordinatorLayout root with a conclusion card, a
 * RecyclerView, a user FrameLayout, a toolbar, a BMI points TextView and an included BMI section
 * that gets its own nested binding. inflate creates the tree from
 * R.layout.fragment_spleen_function and hands it to bind. bind resolves the ids in order and fails
 * with NullPointerException on the first one that is missing.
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

public final class FragmentSpleenFunctionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardInConclusion;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * This field holds a nested binding for the included layout rather than a plain view. The
   * included layout's children are reached through layoutBmi's own fields, not as fields of this
   * class.
   */
  @NonNull
  public final LayoutHealthAnalysisBmiBinding layoutBmi;

  /**
   * No adapter or layout manager is set on the RecyclerView here. The caller must supply both
   * before it can show any items.
   */
  @NonNull
  public final RecyclerView rvConclusion;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvBmiPoints;

  private FragmentSpleenFunctionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardInConclusion, @NonNull FrameLayout frameUser,
      @NonNull LayoutHealthAnalysisBmiBinding layoutBmi, @NonNull RecyclerView rvConclusion,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvBmiPoints) {
    this.rootView = rootView;
    this.cardInConclusion = cardInConclusion;
    this.frameUser = frameUser;
    this.layoutBmi = layoutBmi;
    this.rvConclusion = rvConclusion;
    this.toolbar = toolbar;
    this.tvBmiPoints = tvBmiPoints;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpleenFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpleenFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spleen_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpleenFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.layout_bmi;
      // Looked up as a plain View because only its presence is checked at this point. Its inner
      // structure is handled by LayoutHealthAnalysisBmiBinding.bind.
      View layoutBmi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBmi == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining ids,
      // from rv_conclusion onward, are looked up.
      LayoutHealthAnalysisBmiBinding binding_layoutBmi = LayoutHealthAnalysisBmiBinding.bind(layoutBmi);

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

      id = R.id.tv_bmi_points;
      TextView tvBmiPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiPoints == null) {
        break missingId;
      }

      // Passes the nested binding object into the constructor, not the raw included view. The root
      // is cast to CoordinatorLayout, so a different root type throws ClassCastException.
      return new FragmentSpleenFunctionBinding((CoordinatorLayout) rootView, cardInConclusion,
          frameUser, binding_layoutBmi, rvConclusion, toolbar, tvBmiPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
