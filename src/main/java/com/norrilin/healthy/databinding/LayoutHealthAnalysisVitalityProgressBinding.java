/*
 * Binds the vitality progress layout, a LinearLayout root holding five dot images, to typed
 * fields. It can be bound on its own through inflate or bind. The vitality analysis binding also
 * finds the included progress section and calls bind on it. bind looks up each dot by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find, so a binding
 * object has all five fields set.
 */
package com.norrilin.healthy.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * A view binding class for the layout/layout_health_analysis_vitality_progress.xml
 */
@SuppressWarnings("unused")
public final class LayoutHealthAnalysisVitalityProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDotBad;


    @NonNull
    public final ImageView ivDotDeviation;


    @NonNull
    public final ImageView ivDotExcellent;


    @NonNull
    public final ImageView ivDotGenerally;


    @NonNull
    public final ImageView ivDotGood;

    /**
     * Private, so instances come only from bind after every dot has been found, and none of the
     * stored references is null.
     */
    private LayoutHealthAnalysisVitalityProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDotBad,
            @NonNull ImageView ivDotDeviation, @NonNull ImageView ivDotExcellent, @NonNull ImageView ivDotGenerally,
            @NonNull ImageView ivDotGood) {
        this.rootView = rootView;
        this.ivDotBad = ivDotBad;
        this.ivDotDeviation = ivDotDeviation;
        this.ivDotExcellent = ivDotExcellent;
        this.ivDotGenerally = ivDotGenerally;
        this.ivDotGood = ivDotGood;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthAnalysisVitalityProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthAnalysisVitalityProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root rather than the
        // parent; attaching is done separately and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_health_analysis_vitality_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static LayoutHealthAnalysisVitalityProgressBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several dots are absent: if both
            // iv_dot_bad and iv_dot_good are missing, the break happens at iv_dot_bad and that is
            // the name in the message.
            id = R.id.iv_dot_bad;
            ImageView ivDotBad = ViewBindings.findChildViewById(rootView, id);
            if (ivDotBad == null) {
                break missingId;
            }

            id = R.id.iv_dot_deviation;
            ImageView ivDotDeviation = ViewBindings.findChildViewById(rootView, id);
            if (ivDotDeviation == null) {
                break missingId;
            }

            id = R.id.iv_dot_excellent;
            ImageView ivDotExcellent = ViewBindings.findChildViewById(rootView, id);
            if (ivDotExcellent == null) {
                break missingId;
            }

            id = R.id.iv_dot_generally;
            ImageView ivDotGenerally = ViewBindings.findChildViewById(rootView, id);
            if (ivDotGenerally == null) {
                break missingId;
            }

            id = R.id.iv_dot_good;
            ImageView ivDotGood = ViewBindings.findChildViewById(rootView, id);
            if (ivDotGood == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; it runs only after all five
            // lookups, so a wrong root type with every dot present gives a ClassCastException
            // rather than the missing-view error.
            return new LayoutHealthAnalysisVitalityProgressBinding((LinearLayout) rootView, ivDotBad, ivDotDeviation,
                    ivDotExcellent, ivDotGenerally, ivDotGood);
        }
        // The failing id becomes its resource name, for example
        // "com.norrilin.healthy:id/iv_dot_good", which identifies the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
