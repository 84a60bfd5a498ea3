/*
 * Holds direct references to the picker, container and text views inside the heart-beat popup
 * layout, so callers reach them without doing their own lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by id and only then calls the private
 * constructor, so every public field is set and non-null once an instance exists. bind can also be
 * called on a root that was inflated elsewhere.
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

public final class LayoutChooseHeartBeatPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomWheelPickerView pickerHeartBeat;

    @NonNull
    public final LinearLayout relContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private LayoutChooseHeartBeatPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomWheelPickerView pickerHeartBeat, @NonNull LinearLayout relContent,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.pickerHeartBeat = pickerHeartBeat;
        this.relContent = relContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChooseHeartBeatPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gives the root no layout params, so layout_ attributes on
        // the XML root are ignored until a parent supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChooseHeartBeatPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is always called with attachToRoot false, so it returns the layout root
        // itself. The parent is passed only so the root's layout params are resolved against it.
        // Attaching happens on the next lines, which need a non-null parent whenever attachToRoot
        // is true.
        View root = inflater.inflate(R.layout.layout_choose_heart_beat_popup, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChooseHeartBeatPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first missing view ends the search. If several are absent, the exception names only
        // the earliest in this order, e.g. picker_heart_beat ahead of tv_title.
        missingId: {
            id = R.id.picker_heart_beat;
            CustomWheelPickerView pickerHeartBeat = ViewBindings.findChildViewById(rootView, id);
            if (pickerHeartBeat == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutChooseHeartBeatPopupBinding((ConstraintLayout) rootView,
                    pickerHeartBeat, relContent, tvCancel, tvConfirm, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
