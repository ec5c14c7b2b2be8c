/*
 * Binds the tasks list activity's inflated layout. bind finds the toolbar child by its resource ID
 * and pairs it with the root. The root is reached through getRoot, and the toolbar is a public
 * field.
 */
package com.zalmefen.tasksListImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tasksListImpl.R;

/**
 * Binding for activity_tasks_list.
 */
public final class TasksListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private TasksListActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TasksListActivityBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // The root is cast to LinearLayout, so binding a root of any other type throws a
            // ClassCastException.
            return new TasksListActivityBinding((LinearLayout) rootView, toolbar);
        }
        // Reaching here means no toolbar was found; the message uses the resource name rather than
        // the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
