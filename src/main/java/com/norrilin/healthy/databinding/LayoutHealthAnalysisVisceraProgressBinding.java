/*
 * Binds the five dot images of layout_health_analysis_viscera_progress under a LinearLayout root.
 * It can be inflated on its own, and LayoutHealthAnalysisVisceraBinding.bind also calls this bind
 * on its layout_progress child, so a failure here surfaces while the outer binding is being built.
 * bind checks iv_dot_1 through iv_dot_5 in order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it casts the root and builds the instance.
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

public final class LayoutHealthAnalysisVisceraProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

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

    /**
     * Private, so every instance has passed bind's checks and all five dot fields are non-null.
     */
    private LayoutHealthAnalysisVisceraProgressBinding(@NonNull LinearLayout rootView,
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
    public static LayoutHealthAnalysisVisceraProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthAnalysisVisceraProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new LinearLayout; attaching, when
        // requested, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_health_analysis_viscera_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthAnalysisVisceraProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Example: if iv_dot_1 to iv_dot_3 exist and iv_dot_4 does not, the fourth check breaks
        // with id equal to R.id.iv_dot_4, which becomes the name in the exception, and iv_dot_5 is
        // never looked up.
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

            // The cast runs only after all five images are found, so a root that is not a
            // LinearLayout fails with ClassCastException rather than with the missing-view
            // message.
            return new LayoutHealthAnalysisVisceraProgressBinding((LinearLayout) rootView, ivDot1,
                    ivDot2, ivDot3, ivDot4, ivDot5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
