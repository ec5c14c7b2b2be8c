/*
 * Binds a layout with a FrameLayout root to three children: a DateFieldView, a RecyclerView and a
 * NestedScrollView. bind resolves their IDs, which come from ViewIds rather than this module's R
 * class, in that order, throws on the first that is absent, and otherwise returns a holder of the
 * three views and the root.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.registration4.ViewIds;
import com.zalmefen.designSystem.view.DateFieldView;

/**
 * Binding for edit_task_multiselect_fragment: the single-select field, the list of switches and
 * the scroll view around them.
 */
public final class EditTaskMultiselectFragmentBinding implements ViewBinding {
    /**
     * The bind argument cast to FrameLayout, handed back by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DateFieldView dateField;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Called only from bind once all three views are known to be non-null.
     */
    private EditTaskMultiselectFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull DateFieldView dateField, @NonNull RecyclerView listView,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.dateField = dateField;
        this.listView = listView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout, and the layout must assign the ViewIds constants to its
     * children, or the searches return null.
     */
    @NonNull
    public static EditTaskMultiselectFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first; if dateField is missing, listView and scrollView are not searched and
            // the message names dateField.
            id = ViewIds.dateField;
            DateFieldView dateField = ViewBindings.findChildViewById(rootView, id);
            if (dateField == null) {
                break missingId;
            }
            id = ViewIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = ViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameters, which here all differ in
            // type, so a swap would not compile.
            return new EditTaskMultiselectFragmentBinding((FrameLayout) rootView, dateField, listView, scrollView);
        }
        // The ViewIds constant is resolved through the root's Resources to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
