/*
 * Binds a FrameLayout-rooted layout to a RecyclerView and a second FrameLayout, listContainer,
 * found in that order. bind throws NullPointerException with the resource name of the first id it
 * cannot find.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_city_list: the city choice: the cities list and its progress container.
 */
public final class FragmentCityListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * listContainer is a FrameLayout below the root and distinct from rootView, since
     * findChildViewById does not match the root itself.
     */
    @NonNull
    public final FrameLayout listContainer;

    private FragmentCityListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout listContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCityListBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup breaks to the throw with id still naming it.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            // The cast to FrameLayout matches getRoot's return type; any other root type fails
            // here after both lookups succeed.
            return new FragmentCityListBinding((FrameLayout) rootView, recyclerView, listContainer);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
