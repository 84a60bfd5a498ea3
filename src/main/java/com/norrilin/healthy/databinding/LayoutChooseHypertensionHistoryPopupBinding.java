/*
 * Binds the hypertension-history popup layout to typed fields for its wheel picker, content
 * container and cancel and confirm text views. inflate creates the tree from the layout resource
 * and forwards the root to bind. bind resolves four children in turn and either builds the
 * instance or throws, so a half-filled binding is never returned. Unlike the heart-beat popup
 * binding, no title view is looked up.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CustomWheelPickerView;

public final class LayoutChooseHypertensionHistoryPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomWheelPickerView pickerHypertension;

    @NonNull
    public final LinearLayout relContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Reached only from bind, after every lookup has succeeded, so the fields can be final and
     * non-null.
     */
    private LayoutChooseHypertensionHistoryPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomWheelPickerView pickerHypertension, @NonNull LinearLayout relContent,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.pickerHypertension = pickerHypertension;
        this.relContent = relContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChooseHypertensionHistoryPopupBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChooseHypertensionHistoryPopupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.layout_choose_hypertension_history_popup, parent, false);
        if (attachToRoot) {
            // Adding the view here, rather than inside inflater.inflate, keeps the returned value
            // the layout root. A null parent with attachToRoot true fails with a
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChooseHypertensionHistoryPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Ids such as rel_content and tv_cancel recur in other popup layouts. Each lookup stays
        // within rootView's subtree, so the same id binds this layout's own view.
        missingId: {
            id = R.id.picker_hypertension;
            CustomWheelPickerView pickerHypertension = ViewBindings.findChildViewById(rootView, id);
            if (pickerHypertension == null) {
                break missingId;
            }

            id = R.id.rel_content;
            LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
            if (relContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new LayoutChooseHypertensionHistoryPopupBinding((ConstraintLayout) rootView,
                    pickerHypertension, relContent, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
