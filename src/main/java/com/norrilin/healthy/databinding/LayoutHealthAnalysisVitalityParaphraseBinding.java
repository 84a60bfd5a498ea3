/*
 * Wraps the vitality paraphrase layout, whose root is a LinearLayout with no child views captured,
 * so the binding holds only that root. It is created through inflate, which inflates and then
 * binds, or through bind on a view already inflated from the layout.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrilin.healthy.R;

/**
 * A view binding class for the layout/layout_health_analysis_vitality_paraphrase.xml
 */
@SuppressWarnings("unused")
public final class LayoutHealthAnalysisVitalityParaphraseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private LayoutHealthAnalysisVitalityParaphraseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthAnalysisVitalityParaphraseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthAnalysisVitalityParaphraseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_health_analysis_vitality_paraphrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthAnalysisVitalityParaphraseBinding bind(@NonNull View rootView) {
        // bind does no child lookups here, so its only checks are this null test and the cast
        // below, which fails with a ClassCastException if the root is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHealthAnalysisVitalityParaphraseBinding((LinearLayout) rootView);
    }
}
