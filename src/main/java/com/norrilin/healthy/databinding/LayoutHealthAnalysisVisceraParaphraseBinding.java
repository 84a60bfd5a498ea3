/*
 * Wraps the root LinearLayout of layout_health_analysis_viscera_paraphrase in a binding that
 * exposes only getRoot, because no child views are bound. Both inflate overloads end in bind,
 * which checks rootView for null and casts it.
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

public final class LayoutHealthAnalysisVisceraParaphraseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private LayoutHealthAnalysisVisceraParaphraseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthAnalysisVisceraParaphraseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthAnalysisVisceraParaphraseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent.
        // A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_health_analysis_viscera_paraphrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthAnalysisVisceraParaphraseBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with message rootView even when a caller
        // ignores the NonNull annotation. A root that is not a LinearLayout fails the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHealthAnalysisVisceraParaphraseBinding((LinearLayout) rootView);
    }
}
