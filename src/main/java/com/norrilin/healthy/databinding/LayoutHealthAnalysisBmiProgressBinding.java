/*
 * Binds the BMI progress row, a LinearLayout holding five dot images, to final fields. It can be
 * inflated on its own, and the BMI analysis binding also uses its bind on the included row view to
 * build its nested layoutProgress field.
 */
package com.norrilin.healthy.databinding;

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

public final class LayoutHealthAnalysisBmiProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * There is one field per dot id, iv_dot_1 through iv_dot_5, and each is looked up separately
     * in bind.
     */
    @NonNull
    public final ImageView ivDot1;

    @NonNull
    public final ImageView ivDot2;

    @NonNull
    public final ImageView ivDot3;

    @NonNull
    public final ImageView ivDot4;

    @NonNull
    public final ImageView ivDot5;

    private LayoutHealthAnalysisBmiProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull ImageView ivDot3,
            @NonNull ImageView ivDot4, @NonNull ImageView ivDot5) {
        this.rootView = rootView;
        this.ivDot1 = ivDot1;
        this.ivDot2 = ivDot2;
        this.ivDot3 = ivDot3;
        this.ivDot4 = ivDot4;
        this.ivDot5 = ivDot5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthAnalysisBmiProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Follows the same steps as the outer binding: inflate detached, add the root to parent by
     * hand when attachToParent is true, then bind. A true flag needs a non-null parent.
     */
    @NonNull
    public static LayoutHealthAnalysisBmiProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_health_analysis_bmi_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the final cast throws ClassCastException. When this is
     * called from the outer binding's bind, any exception thrown here passes up through that call
     * as well.
     */
    @NonNull
    public static LayoutHealthAnalysisBmiProgressBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A missing dot breaks to the error path with id holding that dot's identifier. Dots are
        // checked in order 1 to 5, so if both 2 and 4 are absent, only iv_dot_2 is named.
        missingId: {
            id = R.id.iv_dot_1;
            ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot1 == null) {
                break missingId;
            }

            id = R.id.iv_dot_2;
            ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot2 == null) {
                break missingId;
            }

            id = R.id.iv_dot_3;
            ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot3 == null) {
                break missingId;
            }

            id = R.id.iv_dot_4;
            ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot4 == null) {
                break missingId;
            }

            id = R.id.iv_dot_5;
            ImageView ivDot5 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot5 == null) {
                break missingId;
            }

            return new LayoutHealthAnalysisBmiProgressBinding((LinearLayout) rootView, ivDot1, ivDot2,
                    ivDot3, ivDot4, ivDot5);
        }
        // The resolved name identifies the dot that failed; for example, the message ends in
        // id/iv_dot_3 when that image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
