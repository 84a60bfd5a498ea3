/*
 * Holds typed references to the views of the liver function screen so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from
 * R.layout.fragment_liver_function and hand its root to bind. bind finds each required child by
 * id, wraps three included sections in their own binding types, and builds the instance only when
 * every view was found. A missing view aborts binding with a NullPointerException naming the
 * resource, so a caller never gets a partly filled binding. The root must be a CoordinatorLayout
 * for the final cast to succeed.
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

/**
 * Every field is final and set once in the private constructor, and instances are created only
 * through bind.
 */
public final class FragmentLiverFunctionBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as CoordinatorLayout so callers
   * need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardInConclusion;

  @NonNull
  public final FrameLayout frameUser;

  /**
   * Binding for an included section; its own child views are resolved by
   * LayoutHealthAnalysisLifeBinding.bind rather than here.
   */
  @NonNull
  public final LayoutHealthAnalysisLifeBinding layoutLife;

  @NonNull
  public final LayoutHealthAnalysisSleepBinding layoutSleep;

  @NonNull
  public final LayoutHealthAnalysisVisceraBinding layoutViscera;

  @NonNull
  public final RecyclerView rvConclusion;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView tvLifeRhythmPoints;

  @NonNull
  public final TextView tvSleepQualityPoints;

  @NonNull
  public final TextView tvVisceraPoints;

  /**
   * Private so that instances exist only after bind has checked every view for null.
   */
  private FragmentLiverFunctionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardInConclusion, @NonNull FrameLayout frameUser,
      @NonNull LayoutHealthAnalysisLifeBinding layoutLife,
      @NonNull LayoutHealthAnalysisSleepBinding layoutSleep,
      @NonNull LayoutHealthAnalysisVisceraBinding layoutViscera,
      @NonNull RecyclerView rvConclusion, @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView tvLifeRhythmPoints, @NonNull TextView tvSleepQualityPoints,
      @NonNull TextView tvVisceraPoints) {
    this.rootView = rootView;
    this.cardInConclusion = cardInConclusion;
    this.frameUser = frameUser;
    this.layoutLife = layoutLife;
    this.layoutSleep = layoutSleep;
    this.layoutViscera = layoutViscera;
    this.rvConclusion = rvConclusion;
    this.toolbar = toolbar;
    this.tvLifeRhythmPoints = tvLifeRhythmPoints;
    this.tvSleepQualityPoints = tvSleepQualityPoints;
    this.tvVisceraPoints = tvVisceraPoints;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached view tree: it passes a null parent and false, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentLiverFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater so the root gets layout params from it, but
   * attaching is done separately with addView; attachToParent true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentLiverFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_liver_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLiverFunctionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so the error names only
    // that one even if several are absent.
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

      id = R.id.layout_life;
      View layoutLife = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife == null) {
        break missingId;
      }
      // The child binding is built as soon as its host view is found, before the remaining ids are
      // checked.
      LayoutHealthAnalysisLifeBinding binding_layoutLife = LayoutHealthAnalysisLifeBinding.bind(layoutLife);

      id = R.id.layout_sleep;
      View layoutSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleep == null) {
        break missingId;
      }
      LayoutHealthAnalysisSleepBinding binding_layoutSleep = LayoutHealthAnalysisSleepBinding.bind(layoutSleep);

      id = R.id.layout_viscera;
      View layoutViscera = ViewBindings.findChildViewById(rootView, id);
      if (layoutViscera == null) {
        break missingId;
      }
      LayoutHealthAnalysisVisceraBinding binding_layoutViscera = LayoutHealthAnalysisVisceraBinding.bind(layoutViscera);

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

      id = R.id.tv_life_rhythm_points;
      TextView tvLifeRhythmPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeRhythmPoints == null) {
        break missingId;
      }

      id = R.id.tv_sleep_quality_points;
      TextView tvSleepQualityPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepQualityPoints == null) {
        break missingId;
      }

      id = R.id.tv_viscera_points;
      TextView tvVisceraPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvVisceraPoints == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, for
      // example when bind is called on a child view instead of the layout root.
      return new FragmentLiverFunctionBinding((CoordinatorLayout) rootView, cardInConclusion,
          frameUser, binding_layoutLife, binding_layoutSleep, binding_layoutViscera, rvConclusion,
          toolbar, tvLifeRhythmPoints, tvSleepQualityPoints, tvVisceraPoints);
    }
    // Reached only by a break; id still holds the id of the view that was not found, for example
    // R.id.toolbar if every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
