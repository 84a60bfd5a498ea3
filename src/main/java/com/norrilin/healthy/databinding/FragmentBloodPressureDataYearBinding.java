/*
 * Keeps direct references to the views of the fragment_blood_pressure_data_year layout, so callers
 * read fields instead of searching the view tree. Both inflate methods build the tree from that
 * layout and pass its root to bind. bind looks up thirty-two child views by ID and then either
 * returns an instance holding them or throws NullPointerException naming the first ID it could not
 * find. The constructor is private, so bind is the only way to get an instance, and every public
 * field of an instance is non-null. The root must be a LinearLayout, and getRoot returns it.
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
 * Nothing is reassigned after construction, so the fields always point at the views that were
 * found when bind ran.
 */
public final class FragmentBloodPressureDataYearBinding implements ViewBinding {
    /**
     * This is the view handed to bind, narrowed to LinearLayout by the cast in bind, and callers
     * reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields, the constructor parameters and the lookups in bind all follow the same
     * alphabetical order. A new view has to be added to all three and to the layout, and a final
     * field left out of the constructor does not compile.
     */
    @NonNull
    public final ImageButton btnCalendar;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPrevious;

    /**
     * The cards come as an average, highest and lowest trio, and the rel, ll, tv and tvStr fields
     * repeat the same three-way split.
     */
    @NonNull
    public final CardView cardAverage;

    @NonNull
    public final CardView cardHighest;

    @NonNull
    public final CardView cardLowest;

    /**
     * This is a chart view from the MPAndroidChart library, so the view with ID line_chart in the
     * layout must be that class or a subclass.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final LinearLayout llAverageState;

    @NonNull
    public final LinearLayout llHighestState;

    @NonNull
    public final LinearLayout llLowestState;

    @NonNull
    public final RelativeLayout relAverage;

    @NonNull
    public final RelativeLayout relHighest;

    @NonNull
    public final RelativeLayout relLowest;

    @NonNull
    public final TextView tvAlignment;

    @NonNull
    public final TextView tvAverage;

    /**
     * Each of the three stats has one TextView per state suffix (High, Ideal, Normal), and the
     * highest and lowest groups below use the same pattern.
     */
    @NonNull
    public final TextView tvAverageStateHigh;

    @NonNull
    public final TextView tvAverageStateIdeal;

    @NonNull
    public final TextView tvAverageStateNormal;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHighest;

    @NonNull
    public final TextView tvHighestStateHigh;

    @NonNull
    public final TextView tvHighestStateIdeal;

    @NonNull
    public final TextView tvHighestStateNormal;

    @NonNull
    public final TextView tvLowest;

    @NonNull
    public final TextView tvLowestStateHigh;

    @NonNull
    public final TextView tvLowestStateIdeal;

    @NonNull
    public final TextView tvLowestStateNormal;

    @NonNull
    public final TextView tvStrAverage;

    @NonNull
    public final TextView tvStrHighest;

    @NonNull
    public final TextView tvStrLowest;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private FragmentBloodPressureDataYearBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnCalendar, @NonNull ImageButton btnNext,
            @NonNull ImageButton btnPrevious, @NonNull CardView cardAverage,
            @NonNull CardView cardHighest, @NonNull CardView cardLowest,
            @NonNull LineChart lineChart, @NonNull LinearLayout llAverageState,
            @NonNull LinearLayout llHighestState, @NonNull LinearLayout llLowestState,
            @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relHighest,
            @NonNull RelativeLayout relLowest, @NonNull TextView tvAlignment,
            @NonNull TextView tvAverage, @NonNull TextView tvAverageStateHigh,
            @NonNull TextView tvAverageStateIdeal, @NonNull TextView tvAverageStateNormal,
            @NonNull TextView tvDate, @NonNull TextView tvHighest,
            @NonNull TextView tvHighestStateHigh, @NonNull TextView tvHighestStateIdeal,
            @NonNull TextView tvHighestStateNormal, @NonNull TextView tvLowest,
            @NonNull TextView tvLowestStateHigh, @NonNull TextView tvLowestStateIdeal,
            @NonNull TextView tvLowestStateNormal, @NonNull TextView tvStrAverage,
            @NonNull TextView tvStrHighest, @NonNull TextView tvStrLowest,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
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
     * Returns the same object that bind received, already typed as LinearLayout, so callers need
     * no cast of their own.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater ignores the layout_ attributes on the root element, and the
     * returned root is not attached to anything, so the caller has to add it.
     */
    @NonNull
    public static FragmentBloodPressureDataYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true. The parent then only
     * supplies layout params, and inflate returns the inflated view itself rather than the parent,
     * which is the view bind has to receive.
     */
    @NonNull
    public static FragmentBloodPressureDataYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_blood_pressure_data_year, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the root already sits in the parent at this point, so a
        // missing-view exception from bind leaves it attached.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere. ViewBindings.findChildViewById searches the
     * descendants of rootView, so an ID carried by rootView itself is not matched.
     */
    @NonNull
    public static FragmentBloodPressureDataYearBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Every failed lookup breaks out of this block, skipping the return, with id still holding
        // the ID just tried. The block ends in a return, so the code after it runs only through a
        // break.
        missingId: {
            // The first missing view in this order is the one reported. If tv_date and tv_title
            // are both absent, tv_date is reported because it is checked first.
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

            id = R.id.line_chart;
            // The generic result is cast to the declared type at the assignment. A view with this
            // ID but of another class throws ClassCastException here rather than being treated as
            // missing.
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all thirty-two lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new FragmentBloodPressureDataYearBinding((LinearLayout) rootView, btnCalendar,
                    btnNext, btnPrevious, cardAverage, cardHighest, cardLowest, lineChart,
                    llAverageState, llHighestState, llLowestState, relAverage, relHighest,
                    relLowest, tvAlignment, tvAverage, tvAverageStateHigh, tvAverageStateIdeal,
                    tvAverageStateNormal, tvDate, tvHighest, tvHighestStateHigh,
                    tvHighestStateIdeal, tvHighestStateNormal, tvLowest, tvLowestStateHigh,
                    tvLowestStateIdeal, tvLowestStateNormal, tvStrAverage, tvStrHighest,
                    tvStrLowest, tvSubTitle, tvTitle);
        }
        // getResourceName returns the full "package:type/entry" form, for example
        // com.norrilin.healthy:id/tv_title. It throws Resources.NotFoundException if id is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the name of the first ID, in lookup order, that had no match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
