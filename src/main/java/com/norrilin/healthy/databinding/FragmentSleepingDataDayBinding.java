/*
 * Binds the views of the fragment_sleeping_data_day layout to typed final fields, so callers reach
 * each child without their own lookups. Both inflate overloads inflate that layout and hand the
 * root view to bind. bind searches for every required child by ID and builds an instance only when
 * all twenty-six are found. Otherwise it throws, naming the first ID it could not find. Instances
 * hold nothing but these view references, and getRoot hands back the top-level view for a fragment
 * or activity to display.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.arcseekbar.ArcSeekBar;
import com.norrilin.healthy.R;

/**
 * Each public field is set once in the constructor and is never null afterwards, so callers can
 * use them without null checks for the life of the inflated view tree.
 */
public final class FragmentSleepingDataDayBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final CardView cardDuration;

  @NonNull
  public final CardView cardPattern;

  @NonNull
  public final ImageView ivAwake;

  @NonNull
  public final ImageView ivDeepSleep;

  @NonNull
  public final ImageView ivLightSleep;

  @NonNull
  public final ImageView ivRemSleep;

  @NonNull
  public final LinearLayout llAverageState;

  @NonNull
  public final LinearLayout relDuration;

  /**
   * The four ArcSeekBar fields are custom library widgets, found and typed like the platform views
   * around them.
   */
  @NonNull
  public final ArcSeekBar seekBarAwake;

  @NonNull
  public final ArcSeekBar seekBarDeep;

  @NonNull
  public final ArcSeekBar seekBarLight;

  @NonNull
  public final ArcSeekBar seekBarRem;

  @NonNull
  public final TextView tvAverageStateHigh;

  @NonNull
  public final TextView tvAverageStateLow;

  @NonNull
  public final TextView tvAverageStateNormal;

  @NonNull
  public final TextView tvAwake;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDaytime;

  @NonNull
  public final TextView tvDeepSleep;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvRemSleep;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check.
   */
  private FragmentSleepingDataDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardDuration,
      @NonNull CardView cardPattern, @NonNull ImageView ivAwake, @NonNull ImageView ivDeepSleep,
      @NonNull ImageView ivLightSleep, @NonNull ImageView ivRemSleep,
      @NonNull LinearLayout llAverageState, @NonNull LinearLayout relDuration,
      @NonNull ArcSeekBar seekBarAwake, @NonNull ArcSeekBar seekBarDeep,
      @NonNull ArcSeekBar seekBarLight, @NonNull ArcSeekBar seekBarRem,
      @NonNull TextView tvAverageStateHigh, @NonNull TextView tvAverageStateLow,
      @NonNull TextView tvAverageStateNormal, @NonNull TextView tvAwake, @NonNull TextView tvDate,
      @NonNull TextView tvDaytime, @NonNull TextView tvDeepSleep, @NonNull TextView tvDuration,
      @NonNull TextView tvLightSleep, @NonNull TextView tvNight, @NonNull TextView tvRemSleep) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardDuration = cardDuration;
    this.cardPattern = cardPattern;
    this.ivAwake = ivAwake;
    this.ivDeepSleep = ivDeepSleep;
    this.ivLightSleep = ivLightSleep;
    this.ivRemSleep = ivRemSleep;
    this.llAverageState = llAverageState;
    this.relDuration = relDuration;
    this.seekBarAwake = seekBarAwake;
    this.seekBarDeep = seekBarDeep;
    this.seekBarLight = seekBarLight;
    this.seekBarRem = seekBarRem;
    this.tvAverageStateHigh = tvAverageStateHigh;
    this.tvAverageStateLow = tvAverageStateLow;
    this.tvAverageStateNormal = tvAverageStateNormal;
    this.tvAwake = tvAwake;
    this.tvDate = tvDate;
    this.tvDaytime = tvDaytime;
    this.tvDeepSleep = tvDeepSleep;
    this.tvDuration = tvDuration;
    this.tvLightSleep = tvLightSleep;
    this.tvNight = tvNight;
    this.tvRemSleep = tvRemSleep;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy, so adding it to a hierarchy
   * places the whole bound tree there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params against, so the root's layout_
   * attributes are not turned into params; the caller must attach the view itself.
   */
  @NonNull
  public static FragmentSleepingDataDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepingDataDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root gets layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_sleeping_data_day, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree with the expected IDs, whether it was inflated here or elsewhere. The
   * view passed in must be a LinearLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentSleepingDataDayBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this labelled block and skips the return, so control falls through to the
    // throw with id still holding the ID that failed.
    missingId: {
      id = R.id.btn_calendar;
      // findChildViewById searches the views under rootView for the ID and returns null rather
      // than throwing when none matches.
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      // Each lookup assigns id before searching, so the throw names the ID that failed. For
      // example, if btn_calendar is found but btn_next is not, id holds R.id.btn_next when the
      // break runs.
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

      id = R.id.card_duration;
      CardView cardDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardDuration == null) {
        break missingId;
      }

      id = R.id.card_pattern;
      CardView cardPattern = ViewBindings.findChildViewById(rootView, id);
      if (cardPattern == null) {
        break missingId;
      }

      id = R.id.iv_awake;
      ImageView ivAwake = ViewBindings.findChildViewById(rootView, id);
      if (ivAwake == null) {
        break missingId;
      }

      id = R.id.iv_deep_sleep;
      ImageView ivDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSleep == null) {
        break missingId;
      }

      id = R.id.iv_light_sleep;
      ImageView ivLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSleep == null) {
        break missingId;
      }

      id = R.id.iv_rem_sleep;
      ImageView ivRemSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivRemSleep == null) {
        break missingId;
      }

      id = R.id.ll_average_state;
      LinearLayout llAverageState = ViewBindings.findChildViewById(rootView, id);
      if (llAverageState == null) {
        break missingId;
      }

      id = R.id.rel_duration;
      LinearLayout relDuration = ViewBindings.findChildViewById(rootView, id);
      if (relDuration == null) {
        break missingId;
      }

      // The seekBar_ IDs mix case unlike the others; the lookup matches them exactly as spelled in
      // R.
      id = R.id.seekBar_awake;
      ArcSeekBar seekBarAwake = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAwake == null) {
        break missingId;
      }

      id = R.id.seekBar_deep;
      ArcSeekBar seekBarDeep = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDeep == null) {
        break missingId;
      }

      id = R.id.seekBar_light;
      ArcSeekBar seekBarLight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLight == null) {
        break missingId;
      }

      id = R.id.seekBar_rem;
      ArcSeekBar seekBarRem = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRem == null) {
        break missingId;
      }

      id = R.id.tv_average_state_high;
      TextView tvAverageStateHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStateHigh == null) {
        break missingId;
      }

      id = R.id.tv_average_state_low;
      TextView tvAverageStateLow = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStateLow == null) {
        break missingId;
      }

      id = R.id.tv_average_state_normal;
      TextView tvAverageStateNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStateNormal == null) {
        break missingId;
      }

      id = R.id.tv_awake;
      TextView tvAwake = ViewBindings.findChildViewById(rootView, id);
      if (tvAwake == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_daytime;
      TextView tvDaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvDaytime == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep;
      TextView tvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleep == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep;
      TextView tvLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleep == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, all twenty-six children are found and the
      // constructor below receives only non-null views.
      id = R.id.tv_rem_sleep;
      TextView tvRemSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvRemSleep == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Several neighbours share a
      // type, so a swap would still compile but would bind the wrong widget to a field.
      return new FragmentSleepingDataDayBinding((LinearLayout) rootView, btnCalendar, btnNext,
          btnPrevious, cardDuration, cardPattern, ivAwake, ivDeepSleep, ivLightSleep, ivRemSleep,
          llAverageState, relDuration, seekBarAwake, seekBarDeep, seekBarLight, seekBarRem,
          tvAverageStateHigh, tvAverageStateLow, tvAverageStateNormal, tvAwake, tvDate, tvDaytime,
          tvDeepSleep, tvDuration, tvLightSleep, tvNight, tvRemSleep);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; a layout missing any
    // one required child fails at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
