/*
 * Binds the fragment_blood_pressure_monitor layout in the same way. inflate builds the tree, and
 * bind resolves four child views by ID. bind then either returns an instance holding them and the
 * CoordinatorLayout root, or throws NullPointerException naming the first missing ID. The toolbar
 * field has the app's CenterTitleToolbar type, so the view with ID toolbar must be that class.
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

import com.google.android.material.tabs.TabLayout;
import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * The constructor is private and called only from bind after all four lookups succeed, so every
 * public field is non-null.
 */
public final class FragmentBloodPressureMonitorBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final FrameLayout frameUser;

    @NonNull
    public final TabLayout tabLayoutDate;

    @NonNull
    public final CenterTitleToolbar toolbar;

    private FragmentBloodPressureMonitorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout frameContent, @NonNull FrameLayout frameUser,
            @NonNull TabLayout tabLayoutDate, @NonNull CenterTitleToolbar toolbar) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.frameUser = frameUser;
        this.tabLayoutDate = tabLayoutDate;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodPressureMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBloodPressureMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives it the chance to supply layout params, and attachment is done
        // by hand so the inflated view, not the parent, reaches bind. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_blood_pressure_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBloodPressureMonitorBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The lookup order is frame_content, frame_user, tab_layout_date, toolbar. If frame_user
        // and toolbar are both missing, frame_user is reported.
        missingId: {
            id = R.id.frame_content;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.frame_user;
            FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
            if (frameUser == null) {
                break missingId;
            }

            id = R.id.tab_layout_date;
            TabLayout tabLayoutDate = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutDate == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a root of another class
            // throws ClassCastException here.
            return new FragmentBloodPressureMonitorBinding((CoordinatorLayout) rootView, frameContent,
                    frameUser, tabLayoutDate, toolbar);
        }
        // The reported name looks like com.norrilin.healthy:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // This point is reached only through a break, so id is the first ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
