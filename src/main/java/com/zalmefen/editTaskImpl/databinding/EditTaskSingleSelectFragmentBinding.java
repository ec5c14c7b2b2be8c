/*
 * Binds a layout made of a single RecyclerView, which serves as both the root and the listView
 * field.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.editTaskImpl.R;

/**
 * Binding for edit_task_single_select_fragment: the list of choices.
 */
public final class EditTaskSingleSelectFragmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView listView;

    private EditTaskSingleSelectFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskSingleSelectFragmentBinding bind(@NonNull View rootView) {
        // The list is the root, so bind compares the root's own id instead of searching its
        // children; a root with any other id fails with the same missing-view exception the other
        // bindings throw.
        if (rootView.getId() != R.id.listView) {
            String missingId = rootView.getResources().getResourceName(R.id.listView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RecyclerView listView = (RecyclerView) rootView;
        // Both constructor arguments are the same object.
        return new EditTaskSingleSelectFragmentBinding(listView, listView);
    }
}
