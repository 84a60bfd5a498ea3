/*
 * Binds a day view of heart-rate data laid out in a LinearLayout root: a date label with previous,
 * next and calendar buttons, a line chart, and five statistics (average, highest, lowest,
 * cumulative times, cumulative duration). Each statistic has three fields, a CardView, a
 * RelativeLayout and a TextView, so changing one in the layout means keeping all three IDs
 * present. inflate builds the tree and hands it to bind, which resolves all twenty views in a
 * fixed order and throws on the first missing ID. The finished binding holds final references that
 * do not change afterwards.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.norrilin.healthy.R;

public final class FragmentHeartRateDataDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ImageButtons are looked up first, so a layout missing both a button and a card
   * reports the button.
   */
  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * The card, rel and tv fields share a suffix per statistic, such as cardHighest, relHighest and
   * tvHighest. bind still checks each ID on its own and ties none of them together.
   */
  @NonNull
  public final CardView cardAverage;

  @NonNull
  public final CardView cardCumulativeDuration;

  @NonNull
  public final CardView cardCumulativeTimes;

  @NonNull
  public final CardView cardHighest;

  @NonNull
  public final CardView cardLowest;

  /**
   * Typed as the charting library's LineChart, so the view with ID line_chart must be that class
   * or a subclass. Otherwise the assignment of the findChildViewById result fails with
   * ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout relAverage;

  @NonNull
  public final RelativeLayout relCumulativeDuration;

  @NonNull
  public final RelativeLayout relCumulativeTimes;

  @NonNull
  public final RelativeLayout relHighest;

  @NonNull
  public final RelativeLayout relLowest;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvCumulativeDuration;

  @NonNull
  public final TextView tvCumulativeTimes;

  /**
   * tv_date has no card or rel counterpart, unlike the statistic text views around it.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  /**
   * Private so instances come only from bind once every lookup has succeeded. The parameters
   * follow the same order as the lookups.
   */
  private FragmentHeartRateDataDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
      @NonNull CardView cardCumulativeDuration, @NonNull CardView cardCumulativeTimes,
      @NonNull CardView cardHighest, @NonNull CardView cardLowest, @NonNull LineChart lineChart,
      @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relCumulativeDuration,
      @NonNull RelativeLayout relCumulativeTimes, @NonNull RelativeLayout relHighest,
      @NonNull RelativeLayout relLowest, @NonNull TextView tvAverage,
      @NonNull TextView tvCumulativeDuration, @NonNull TextView tvCumulativeTimes,
      @NonNull TextView tvDate, @NonNull TextView tvHighest, @NonNull TextView tvLowest) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardAverage = cardAverage;
    this.cardCumulativeDuration = cardCumulativeDuration;
    this.cardCumulativeTimes = cardCumulativeTimes;
    this.cardHighest = cardHighest;
    this.cardLowest = cardLowest;
    this.lineChart = lineChart;
    this.relAverage = relAverage;
    this.relCumulativeDuration = relCumulativeDuration;
    this.relCumulativeTimes = relCumulativeTimes;
    this.relHighest = relHighest;
    this.relLowest = relLowest;
    this.tvAverage = tvAverage;
    this.tvCumulativeDuration = tvCumulativeDuration;
    this.tvCumulativeTimes = tvCumulativeTimes;
    this.tvDate = tvDate;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateDataDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root stands alone until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateDataDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent so that inflate returns the
    // inflated LinearLayout itself rather than parent, which is what bind must receive. The manual
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heart_rate_data_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateDataDayBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the code after the block can report which lookup
    // failed. A successful pass never breaks and returns from inside the block.
    missingId: {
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

      id = R.id.card_average;
      CardView cardAverage = ViewBindings.findChildViewById(rootView, id);
      if (cardAverage == null) {
        break missingId;
      }

      id = R.id.card_cumulative_duration;
      CardView cardCumulativeDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardCumulativeDuration == null) {
        break missingId;
      }

      id = R.id.card_cumulative_times;
      CardView cardCumulativeTimes = ViewBindings.findChildViewById(rootView, id);
      if (cardCumulativeTimes == null) {
        break missingId;
      }

      id = R.id.card_highest;
      CardView cardHighest = ViewBindings.findChildViewById(rootView, id);
      if (cardHighest == null) {
        break missingId;
      }

      id = R.id.card_lowest;
      CardView cardLowest = ViewBindings.findChildViewById(rootView, id);
      if (cardLowest == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rel_average;
      RelativeLayout relAverage = ViewBindings.findChildViewById(rootView, id);
      if (relAverage == null) {
        break missingId;
      }

      id = R.id.rel_cumulative_duration;
      RelativeLayout relCumulativeDuration = ViewBindings.findChildViewById(rootView, id);
      if (relCumulativeDuration == null) {
        break missingId;
      }

      id = R.id.rel_cumulative_times;
      RelativeLayout relCumulativeTimes = ViewBindings.findChildViewById(rootView, id);
      if (relCumulativeTimes == null) {
        break missingId;
      }

      id = R.id.rel_highest;
      RelativeLayout relHighest = ViewBindings.findChildViewById(rootView, id);
      if (relHighest == null) {
        break missingId;
      }

      id = R.id.rel_lowest;
      RelativeLayout relLowest = ViewBindings.findChildViewById(rootView, id);
      if (relLowest == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_duration;
      TextView tvCumulativeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeDuration == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_times;
      TextView tvCumulativeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeTimes == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException even after all twenty lookups have succeeded.
      return new FragmentHeartRateDataDayBinding((LinearLayout) rootView, btnCalendar, btnNext,
          btnPrevious, cardAverage, cardCumulativeDuration, cardCumulativeTimes, cardHighest,
          cardLowest, lineChart, relAverage, relCumulativeDuration, relCumulativeTimes, relHighest,
          relLowest, tvAverage, tvCumulativeDuration, tvCumulativeTimes, tvDate, tvHighest,
          tvLowest);
    }
    // For example, if card_lowest alone is missing, id is R.id.card_lowest here. The message then
    // reads "Missing required view with ID: " followed by a name ending in id/card_lowest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
