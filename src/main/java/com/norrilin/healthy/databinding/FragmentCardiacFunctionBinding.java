/*
 * Binds the cardiac function layout, a CoordinatorLayout root, to its views. Two nested layouts
 * are exposed as their own binding objects instead of as plain views. inflate builds
 * R.layout.fragment_cardiac_function and passes the root to bind, which looks up each id in order.
 * For the two nested layouts, bind first finds the container view by id and then calls the
 * matching binding class's bind on it. A missing id stops the chain and throws with that id's
 * name.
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

public final class FragmentCardiacFunctionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardInConclusion;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * Holds a LayoutHealthAnalysisCardiovascularBinding, not a View, so the inner views are reached
   * through this object's own fields. It is built from the view found under
   * R.id.layout_cardiovascular.
   */
  @NonNull
  public final LayoutHealthAnalysisCardiovascularBinding layoutCardiovascular;

  @NonNull
  public final LayoutHealthAnalysisSpiritBinding layoutSpirit;

  @NonNull
  public final RecyclerView rvConclusion;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvCardiovascularPoints;

  @NonNull
  public final TextView tvSpiritPoints;

  private FragmentCardiacFunctionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardInConclusion, @NonNull FrameLayout frameUser,
      @NonNull LayoutHealthAnalysisCardiovascularBinding layoutCardiovascular,
      @NonNull LayoutHealthAnalysisSpiritBinding layoutSpirit, @NonNull RecyclerView rvConclusion,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView tvCardiovascularPoints,
      @NonNull TextView tvSpiritPoints) {
    this.rootView = rootView;
    this.cardInConclusion = cardInConclusion;
    this.frameUser = frameUser;
    this.layoutCardiovascular = layoutCardiovascular;
    this.layoutSpirit = layoutSpirit;
    this.rvConclusion = rvConclusion;
    this.toolbar = toolbar;
    this.tvCardiovascularPoints = tvCardiovascularPoints;
    this.tvSpiritPoints = tvSpiritPoints;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardiacFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardiacFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cardiac_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardiacFunctionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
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

      id = R.id.layout_cardiovascular;
      // Found as a plain View because only its presence is checked here; the typed binding is
      // built from it on the next step.
      View layoutCardiovascular = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardiovascular == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view. Whatever
      // checks it makes run before rv_conclusion and the later ids are looked up.
      LayoutHealthAnalysisCardiovascularBinding binding_layoutCardiovascular = LayoutHealthAnalysisCardiovascularBinding.bind(layoutCardiovascular);

      id = R.id.layout_spirit;
      View layoutSpirit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpirit == null) {
        break missingId;
      }
      LayoutHealthAnalysisSpiritBinding binding_layoutSpirit = LayoutHealthAnalysisSpiritBinding.bind(layoutSpirit);

      id = R.id.rv_conclusion;
      // The RecyclerView is only stored; no adapter is set here, so the caller has to supply one
      // before it shows any items.
      RecyclerView rvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (rvConclusion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cardiovascular_points;
      TextView tvCardiovascularPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCardiovascularPoints == null) {
        break missingId;
      }

      id = R.id.tv_spirit_points;
      TextView tvSpiritPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSpiritPoints == null) {
        break missingId;
      }

      // The fields for the nested layouts get the binding objects, not the raw views found under
      // their ids; the root cast requires a CoordinatorLayout.
      return new FragmentCardiacFunctionBinding((CoordinatorLayout) rootView, cardInConclusion,
          frameUser, binding_layoutCardiovascular, binding_layoutSpirit, rvConclusion, toolbar,
          tvCardiovascularPoints, tvSpiritPoints);
    }
    // Only ids looked up in this method are reported here; for example, a missing layout_spirit
    // view gives a name ending in id/layout_spirit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
