/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes three of its descendants as
 * typed fields. bind is the only way to build one, and it builds the binding only when all three
 * ids are found, so a holder never has a null field. getRoot returns the same root that was passed
 * to bind.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.editTaskImpl.R;

/**
 * Binding for edit_task_auto_year_fragment: the years' list in its container and the progress
 * container.
 */
public final class EditTaskRalvoLiaFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final FrameLayout contentLayout;

    private EditTaskRalvoLiaFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headerLayout,
            @NonNull RecyclerView itemList, @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskRalvoLiaFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails and control falls out of the
        // nested ifs, id still holds the missing one; for example, a layout without itemList ends
        // with id = R.id.itemList, and the message names it.
        int id = R.id.headerLayout;
        FrameLayout headerLayout = rootView.findViewById(id);
        if (headerLayout != null) {
            id = R.id.itemList;
            RecyclerView itemList = rootView.findViewById(id);
            if (itemList != null) {
                id = R.id.contentLayout;
                FrameLayout contentLayout = rootView.findViewById(id);
                if (contentLayout != null) {
                    return new EditTaskRalvoLiaFragmentBinding((FrameLayout) rootView, headerLayout, itemList,
                            contentLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
