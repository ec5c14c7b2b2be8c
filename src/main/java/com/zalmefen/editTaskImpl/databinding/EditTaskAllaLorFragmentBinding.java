/*
 * Binds a FrameLayout root to a RecyclerView and two FrameLayout children. bind nests its null
 * checks, going one level deeper for each view it finds, and builds the binding at the innermost
 * level only when all three exist.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.editTaskImpl.R;

/**
 * Binding for edit_task_auto_variant_fragment: the variants' list in its container and the progress
 * container.
 */
public final class EditTaskAllaLorFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout footerContainer;

    private EditTaskAllaLorFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headerContainer,
            @NonNull RecyclerView listView, @NonNull FrameLayout footerContainer) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.listView = listView;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskAllaLorFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a check fails and control drops out of
        // the nested ifs, id still holds the ID that returned null. Example: headerContainer is
        // found, listView is missing, footerContainer is never searched, and the message names
        // listView.
        int id = R.id.headerContainer;
        FrameLayout headerContainer = rootView.findViewById(id);
        if (headerContainer != null) {
            id = R.id.listView;
            RecyclerView listView = rootView.findViewById(id);
            if (listView != null) {
                id = R.id.footerContainer;
                FrameLayout footerContainer = rootView.findViewById(id);
                if (footerContainer != null) {
                    // The cast to FrameLayout happens only here, after all three lookups have
                    // succeeded.
                    return new EditTaskAllaLorFragmentBinding((FrameLayout) rootView, headerContainer, listView,
                            footerContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
