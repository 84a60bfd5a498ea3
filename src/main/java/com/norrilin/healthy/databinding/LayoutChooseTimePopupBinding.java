/*
 * Binds the time popup layout, exposing a platform TimePicker, its container and cancel and
 * confirm text views as final fields. Inflation and binding are split into two steps. inflate
 * produces the tree, and bind checks that every expected child exists and wraps them. getRoot
 * returns the ConstraintLayout root for callers to display.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutChooseTimePopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    /**
     * A stock android.widget.TimePicker, unlike the CustomWheelPickerView used by the other picker
     * popup bindings.
     */
    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Private. bind passes views only after checking each one, so nothing here needs a null check.
     */
    private LayoutChooseTimePopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llContent, @NonNull TimePicker timePicker,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.timePicker = timePicker;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChooseTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChooseTimePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets the root take layout params from the
        // parent without being added to it. The branch below adds it only when asked.
        View root = inflater.inflate(R.layout.layout_choose_time_popup, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChooseTimePopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Order matters only for error reporting. ll_content is checked first, so a layout lacking
        // both ll_content and time_picker reports ll_content.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.time_picker;
            TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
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

            return new LayoutChooseTimePopupBinding((ConstraintLayout) rootView, llContent,
                    timePicker, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
