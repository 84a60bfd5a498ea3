/*
 * Wraps the certificate-type popup layout: a wheel picker, a content container, and cancel and
 * confirm text views. bind checks four ids below the given root and constructs the binding only
 * when all of them resolve. inflate is a thin front end: it creates the tree from the layout
 * resource, optionally adds it to a parent and delegates to bind.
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

public final class LayoutChooseTypeOfCertificatePopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.picker_type, the first id checked. If all four views are absent, this is
     * the one the exception names.
     */
    @NonNull
    public final CustomWheelPickerView pickerType;

    @NonNull
    public final LinearLayout relContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private LayoutChooseTypeOfCertificatePopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomWheelPickerView pickerType, @NonNull LinearLayout relContent,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.pickerType = pickerType;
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
    public static LayoutChooseTypeOfCertificatePopupBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns an unattached root with no layout params from a parent; callers must attach it
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChooseTypeOfCertificatePopupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is never forwarded to the inflater, so the return value is always the new
        // root. If attachToRoot is true, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_choose_type_of_certificate_popup, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChooseTypeOfCertificatePopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.picker_type;
            CustomWheelPickerView pickerType = ViewBindings.findChildViewById(rootView, id);
            if (pickerType == null) {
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

            // The root must be a ConstraintLayout; any other root type fails this cast with
            // ClassCastException.
            return new LayoutChooseTypeOfCertificatePopupBinding((ConstraintLayout) rootView,
                    pickerType, relContent, tvCancel, tvConfirm);
        }
        // The message joins the fixed prefix with a full resource name, such as one ending in
        // ":id/tv_confirm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
