/*
 * Binds every view of the pedometer day layout to a typed, final field, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind. bind looks up each required child by ID in a fixed order and hands
 * all of them to the private constructor. An instance exists only when every lookup succeeded, so
 * each public field is non-null and points into the tree that getRoot returns. If any child is
 * missing, bind throws instead of returning a partial binding.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.arcseekbar.ArcSeekBar;
import com.norrilin.healthy.R;

/**
 * Holds only view references and never reassigns them after construction; all behaviour lives in
 * the static factory methods.
 */
public final class FragmentSportsPedometerDataDayBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to that class, so a layout with another
   * root class fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up first in bind, so a layout lacking it reports this ID before any other missing view.
   */
  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * The cards, the RelativeLayouts and the TextViews form three parallel sets for calories,
   * completeness and total distance. bind requires each one separately, so removing any of them
   * from the layout makes binding of the whole screen fail.
   */
  @NonNull
  public final CardView cardCalories;

  @NonNull
  public final CardView cardCompleteness;

  @NonNull
  public final CardView cardTotalDistance;

  @NonNull
  public final ImageView ivAirplane;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTargetSteps;

  @NonNull
  public final RelativeLayout relCalories;

  @NonNull
  public final RelativeLayout relCompleteness;

  @NonNull
  public final RelativeLayout relTotalDistance;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCompleteness;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTargetSteps;

  @NonNull
  public final TextView tvTotalDistance;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; each reference is stored as given.
   */
  private FragmentSportsPedometerDataDayBinding(@NonNull ScrollView rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull ImageButton btnCalendar,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious,
      @NonNull CardView cardCalories, @NonNull CardView cardCompleteness,
      @NonNull CardView cardTotalDistance, @NonNull ImageView ivAirplane, @NonNull ImageView ivEdit,
      @NonNull ImageView ivFinish, @NonNull ImageView ivHot, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTargetSteps, @NonNull RelativeLayout relCalories,
      @NonNull RelativeLayout relCompleteness, @NonNull RelativeLayout relTotalDistance,
      @NonNull TextView tvCalories, @NonNull TextView tvCompleteness, @NonNull TextView tvDate,
      @NonNull TextView tvTargetSteps, @NonNull TextView tvTotalDistance) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardCalories = cardCalories;
    this.cardCompleteness = cardCompleteness;
    this.cardTotalDistance = cardTotalDistance;
    this.ivAirplane = ivAirplane;
    this.ivEdit = ivEdit;
    this.ivFinish = ivFinish;
    this.ivHot = ivHot;
    this.llContent = llContent;
    this.llTargetSteps = llTargetSteps;
    this.relCalories = relCalories;
    this.relCompleteness = relCompleteness;
    this.relTotalDistance = relTotalDistance;
    this.tvCalories = tvCalories;
    this.tvCompleteness = tvCompleteness;
    this.tvDate = tvDate;
    this.tvTargetSteps = tvTargetSteps;
    this.tvTotalDistance = tvTotalDistance;
  }

  /**
   * Returns the exact ScrollView passed to bind, the top of the bound tree; the public fields are
   * all found below it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root's layout
   * parameters are not resolved against any parent and nothing is attached.
   */
  @NonNull
  public static FragmentSportsPedometerDataDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false here, so a non-null parent only supplies layout parameters for
   * the root; attaching is done separately by addView. Passing true with a null parent therefore
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentSportsPedometerDataDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sports_pedometer_data_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a required view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Searches below rootView for each required view with ViewBindings.findChildViewById, in field
   * order. The local id is set before each lookup, so the first null breaks out of the labelled
   * block with that ID still held, and no later view is looked up. Example: with tv_date and
   * tv_total_distance both absent, the 18 lookups before tv_date succeed, id is R.id.tv_date at
   * the break, and only tv_date is named.
   */
  @NonNull
  public static FragmentSportsPedometerDataDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block skips the return and lands on the throw below.
    missingId: {
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.card_calories;
      CardView cardCalories = ViewBindings.findChildViewById(rootView, id);
      if (cardCalories == null) {
        break missingId;
      }

      id = R.id.card_completeness;
      CardView cardCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (cardCompleteness == null) {
        break missingId;
      }

      id = R.id.card_total_distance;
      CardView cardTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalDistance == null) {
        break missingId;
      }

      id = R.id.iv_airplane;
      ImageView ivAirplane = ViewBindings.findChildViewById(rootView, id);
      if (ivAirplane == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_target_steps;
      LinearLayout llTargetSteps = ViewBindings.findChildViewById(rootView, id);
      if (llTargetSteps == null) {
        break missingId;
      }

      id = R.id.rel_calories;
      RelativeLayout relCalories = ViewBindings.findChildViewById(rootView, id);
      if (relCalories == null) {
        break missingId;
      }

      id = R.id.rel_completeness;
      RelativeLayout relCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (relCompleteness == null) {
        break missingId;
      }

      id = R.id.rel_total_distance;
      RelativeLayout relTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (relTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_completeness;
      TextView tvCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteness == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_target_steps;
      TextView tvTargetSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSteps == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // The root cast comes only after all 21 child lookups, so a root of the wrong class gives
      // ClassCastException, not the missing-ID exception.
      return new FragmentSportsPedometerDataDayBinding((ScrollView) rootView, arcSeekBar,
          btnCalendar, btnNext, btnPrevious, cardCalories, cardCompleteness, cardTotalDistance,
          ivAirplane, ivEdit, ivFinish, ivHot, llContent, llTargetSteps, relCalories,
          relCompleteness, relTotalDistance, tvCalories, tvCompleteness, tvDate, tvTargetSteps,
          tvTotalDistance);
    }
    // Reached only through a break. The message carries the full resource name, e.g. "Missing
    // required view with ID: com.norrilin.healthy:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although no null reference was dereferenced, so code that
    // wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
