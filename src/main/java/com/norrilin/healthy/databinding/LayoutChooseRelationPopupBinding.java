/*
 * Gives typed access to the relation-choosing popup: a content container, a RecyclerView and a
 * confirm text view, with no cancel view. The inflate path and a direct bind call both end in
 * bind. bind resolves the three children by id, casts the root to ConstraintLayout and returns a
 * binding whose fields stay fixed for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

public final class LayoutChooseRelationPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout relContent;

    @NonNull
    public final RecyclerView rvRelation;

    @NonNull
    public final TextView tvConfirm;

    private LayoutChooseRelationPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout relContent, @NonNull RecyclerView rvRelation,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.relContent = relContent;
        this.rvRelation = rvRelation;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChooseRelationPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The result is unattached and its root
        // carries no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChooseRelationPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.layout_choose_relation_popup, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChooseRelationPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Control leaves this block at the first null, and id still holds that value. With three
        // lookups, a layout missing both rv_relation and tv_confirm therefore reports only
        // rv_relation.
        missingId: {
            id = R.id.rel_content;
            LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
            if (relContent == null) {
                break missingId;
            }

            id = R.id.rv_relation;
            RecyclerView rvRelation = ViewBindings.findChildViewById(rootView, id);
            if (rvRelation == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new LayoutChooseRelationPopupBinding((ConstraintLayout) rootView, relContent,
                    rvRelation, tvConfirm);
        }
        // Reached only through a break, so id is always the id of the view that was not found. The
        // message then carries that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
