/*
 * Binds the activity's inflated layout to its toolbar. bind finds the toolbar child by resource ID
 * and keeps it with the root view as passed in. The root is not cast, so any View type works as
 * the root.
 */
package com.zalmefen.torbeNoImpl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.torbeNoImpl.R;

/**
 * Binding for activity_work_examples: the toolbar over the fragment's container.
 */
public final class ActivityTorbeNoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityTorbeNoBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTorbeNoBinding bind(@NonNull View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        // A missing toolbar ends binding with a NullPointerException naming the resource, so no
        // binding is built with a null toolbar field.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        return new ActivityTorbeNoBinding(rootView, toolbar);
    }
}
