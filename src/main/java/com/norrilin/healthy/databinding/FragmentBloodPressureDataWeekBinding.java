/*
 * Binds the views of the fragment_blood_pressure_data_week layout to typed fields so that callers
 * need no findViewById calls or casts. Either inflate method builds the view tree and passes its
 * root to bind, or bind can be called directly on a tree that is already inflated. bind looks up
 * 32 child views by id in a fixed order and hands them to the private constructor only if all are
 * found. If one is missing it throws, so a binding object never holds a null view. The object
 * keeps no state beyond these final references, and getRoot returns the LinearLayout at the top of
 * the tree.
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

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentBloodPressureDataWeekBinding implements ViewBinding {

    /**
     * Holds the root that was passed to bind, already cast to LinearLayout; it is kept private and
     * exposed only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * The three image buttons are found by the ids btn_calendar, btn_next and btn_previous, in
     * that order, and they are the first views bind checks.
     */
    public final ImageButton btnCalendar;

    public final ImageButton btnNext;

    public final ImageButton btnPrevious;

    /**
     * Each of the three cards is looked up as a CardView, so a view with the matching id but some
     * other class fails with a ClassCastException at the assignment in bind rather than being
     * stored.
     */
    public final CardView cardAverage;

    public final CardView cardHighest;

    public final CardView cardLowest;

    /**
     * Typed as the charting library's LineChart, so the layout must declare a view of this class,
     * or a subclass, under the line_chart id.
     */
    public final LineChart lineChart;

    /**
     * The three state containers and the three relative layouts below follow the same rule: each
     * is found by its snake_case id and cast to the declared type.
     */
    public final LinearLayout llAverageState;

    public final LinearLayout llHighestState;

    public final LinearLayout llLowestState;

    public final RelativeLayout relAverage;

    public final RelativeLayout relHighest;

    public final RelativeLayout relLowest;

    public final TextView tvAlignment;

    /**
     * tvAverage goes with three state labels (high, ideal and normal); the highest and lowest
     * groups below repeat the same four-view pattern.
     */
    public final TextView tvAverage;

    public final TextView tvAverageStateHigh;

    public final TextView tvAverageStateIdeal;

    public final TextView tvAverageStateNormal;

    public final TextView tvDate;

    public final TextView tvHighest;

    public final TextView tvHighestStateHigh;

    public final TextView tvHighestStateIdeal;

    public final TextView tvHighestStateNormal;

    public final TextView tvLowest;

    public final TextView tvLowestStateHigh;

    public final TextView tvLowestStateIdeal;

    public final TextView tvLowestStateNormal;

    /**
     * The three tvStr labels are checked after all the state labels, just before tv_sub_title and
     * tv_title, which are the last two ids bind checks.
     */
    public final TextView tvStrAverage;

    public final TextView tvStrHighest;

    public final TextView tvStrLowest;

    public final TextView tvSubTitle;

    public final TextView tvTitle;

    /**
     * Stores the 33 references unchanged and does no checks of its own; its parameter order must
     * match the argument list in bind exactly, because many neighbouring parameters share the
     * TextView type and a swap would still compile.
     */
    private FragmentBloodPressureDataWeekBinding(LinearLayout rootView, ImageButton btnCalendar,
            ImageButton btnNext, ImageButton btnPrevious, CardView cardAverage, CardView cardHighest,
            CardView cardLowest, LineChart lineChart, LinearLayout llAverageState,
            LinearLayout llHighestState, LinearLayout llLowestState, RelativeLayout relAverage,
            RelativeLayout relHighest, RelativeLayout relLowest, TextView tvAlignment,
            TextView tvAverage, TextView tvAverageStateHigh, TextView tvAverageStateIdeal,
            TextView tvAverageStateNormal, TextView tvDate, TextView tvHighest,
            TextView tvHighestStateHigh, TextView tvHighestStateIdeal, TextView tvHighestStateNormal,
            TextView tvLowest, TextView tvLowestStateHigh, TextView tvLowestStateIdeal,
            TextView tvLowestStateNormal, TextView tvStrAverage, TextView tvStrHighest,
            TextView tvStrLowest, TextView tvSubTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCalendar = btnCalendar;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.cardAverage = cardAverage;
        this.cardHighest = cardHighest;
        this.cardLowest = cardLowest;
        this.lineChart = lineChart;
        this.llAverageState = llAverageState;
        this.llHighestState = llHighestState;
        this.llLowestState = llLowestState;
        this.relAverage = relAverage;
        this.relHighest = relHighest;
        this.relLowest = relLowest;
        this.tvAlignment = tvAlignment;
        this.tvAverage = tvAverage;
        this.tvAverageStateHigh = tvAverageStateHigh;
        this.tvAverageStateIdeal = tvAverageStateIdeal;
        this.tvAverageStateNormal = tvAverageStateNormal;
        this.tvDate = tvDate;
        this.tvHighest = tvHighest;
        this.tvHighestStateHigh = tvHighestStateHigh;
        this.tvHighestStateIdeal = tvHighestStateIdeal;
        this.tvHighestStateNormal = tvHighestStateNormal;
        this.tvLowest = tvLowest;
        this.tvLowestStateHigh = tvLowestStateHigh;
        this.tvLowestStateIdeal = tvLowestStateIdeal;
        this.tvLowestStateNormal = tvLowestStateNormal;
        this.tvStrAverage = tvStrAverage;
        this.tvStrHighest = tvStrHighest;
        this.tvStrLowest = tvStrLowest;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout's root is inflated without layout params from a
     * container and is not attached anywhere; the caller must add it to a parent itself.
     */
    @NonNull
    public static FragmentBloodPressureDataWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static FragmentBloodPressureDataWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root instead of
        // the parent, which bind needs; a non-null parent still supplies the root's layout params
        // before the view is added by hand below.
        View root = inflater.inflate(R.layout.fragment_blood_pressure_data_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the root stays attached to
        // the parent when the exception propagates.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the 32 ids; the root itself must be a LinearLayout, or
     * the cast at the constructor call throws once every lookup has succeeded.
     */
    @NonNull
    public static FragmentBloodPressureDataWeekBinding bind(@NonNull View rootView) {
        // Look up every required child; the first one missing ends the block and is reported by id.
        int id;
        missingId: {
            // The id variable is declared outside the labeled block, so after a break it still
            // holds the id that failed. For example, if btn_calendar is found but btn_next is not,
            // id equals R.id.btn_next when the block exits, and that name ends up in the message.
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

            // The lookup order decides which view gets reported: if both line_chart and tv_title
            // are missing, only line_chart is named, because the block exits at the first null.
            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.ll_average_state;
            LinearLayout llAverageState = ViewBindings.findChildViewById(rootView, id);
            if (llAverageState == null) {
                break missingId;
            }

            id = R.id.ll_highest_state;
            LinearLayout llHighestState = ViewBindings.findChildViewById(rootView, id);
            if (llHighestState == null) {
                break missingId;
            }

            id = R.id.ll_lowest_state;
            LinearLayout llLowestState = ViewBindings.findChildViewById(rootView, id);
            if (llLowestState == null) {
                break missingId;
            }

            id = R.id.rel_average;
            RelativeLayout relAverage = ViewBindings.findChildViewById(rootView, id);
            if (relAverage == null) {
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

            id = R.id.tv_alignment;
            TextView tvAlignment = ViewBindings.findChildViewById(rootView, id);
            if (tvAlignment == null) {
                break missingId;
            }

            id = R.id.tv_average;
            TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.tv_average_state_high;
            TextView tvAverageStateHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageStateHigh == null) {
                break missingId;
            }

            id = R.id.tv_average_state_ideal;
            TextView tvAverageStateIdeal = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageStateIdeal == null) {
                break missingId;
            }

            id = R.id.tv_average_state_normal;
            TextView tvAverageStateNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageStateNormal == null) {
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

            id = R.id.tv_highest_state_high;
            TextView tvHighestStateHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestStateHigh == null) {
                break missingId;
            }

            id = R.id.tv_highest_state_ideal;
            TextView tvHighestStateIdeal = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestStateIdeal == null) {
                break missingId;
            }

            id = R.id.tv_highest_state_normal;
            TextView tvHighestStateNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestStateNormal == null) {
                break missingId;
            }

            id = R.id.tv_lowest;
            TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
            if (tvLowest == null) {
                break missingId;
            }

            id = R.id.tv_lowest_state_high;
            TextView tvLowestStateHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvLowestStateHigh == null) {
                break missingId;
            }

            id = R.id.tv_lowest_state_ideal;
            TextView tvLowestStateIdeal = ViewBindings.findChildViewById(rootView, id);
            if (tvLowestStateIdeal == null) {
                break missingId;
            }

            id = R.id.tv_lowest_state_normal;
            TextView tvLowestStateNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvLowestStateNormal == null) {
                break missingId;
            }

            id = R.id.tv_str_average;
            TextView tvStrAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvStrAverage == null) {
                break missingId;
            }

            id = R.id.tv_str_highest;
            TextView tvStrHighest = ViewBindings.findChildViewById(rootView, id);
            if (tvStrHighest == null) {
                break missingId;
            }

            id = R.id.tv_str_lowest;
            TextView tvStrLowest = ViewBindings.findChildViewById(rootView, id);
            if (tvStrLowest == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // Passing this last check means every earlier lookup returned a view, which is the
            // only path that reaches the constructor call.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Returning from inside the labeled block skips the error handling below, which runs
            // only when a break is taken.
            return new FragmentBloodPressureDataWeekBinding((LinearLayout) rootView, btnCalendar,
                    btnNext, btnPrevious, cardAverage, cardHighest, cardLowest, lineChart,
                    llAverageState, llHighestState, llLowestState, relAverage, relHighest,
                    relLowest, tvAlignment, tvAverage, tvAverageStateHigh, tvAverageStateIdeal,
                    tvAverageStateNormal, tvDate, tvHighest, tvHighestStateHigh, tvHighestStateIdeal,
                    tvHighestStateNormal, tvLowest, tvLowestStateHigh, tvLowestStateIdeal,
                    tvLowestStateNormal, tvStrAverage, tvStrHighest, tvStrLowest, tvSubTitle,
                    tvTitle);
        }
        // Throwing rather than returning null keeps the @NonNull contract of bind and both inflate
        // methods, so callers never have to test the result.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, such as "com.norrilin.healthy:id/tv_title",
        // rather than the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
