/*
 * Holds a FrameLayout root with a RecyclerView and two FrameLayout containers. bind checks
 * headerContainer, listView and footerContainer in that order through nested ifs and constructs
 * the binding only when every check passes.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.editTaskImpl.R;

/**
 * Binding for edit_task_auto_model_fragment: the models' list in its container and the progress
 * container.
 */
public final class EditTaskAutoModelFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout footerContainer;

    private EditTaskAutoModelFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headerContainer,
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
    public static EditTaskAutoModelFragmentBinding bind(@NonNull View rootView) {
        // Each view that is found opens the next if, and id is set before the lookup it belongs
        // to, so falling out at any depth leaves id naming the missing view. A missing
        // headerContainer stops the search before listView is tried.
        int id = R.id.headerContainer;
        FrameLayout headerContainer = rootView.findViewById(id);
        if (headerContainer != null) {
            id = R.id.listView;
            RecyclerView listView = rootView.findViewById(id);
            if (listView != null) {
                id = R.id.footerContainer;
                FrameLayout footerContainer = rootView.findViewById(id);
                if (footerContainer != null) {
                    return new EditTaskAutoModelFragmentBinding((FrameLayout) rootView, headerContainer, listView,
                            footerContainer);
                }
            }
        }
        // Reached after any of the three failed checks, since every successful path returns inside
        // the innermost if.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
