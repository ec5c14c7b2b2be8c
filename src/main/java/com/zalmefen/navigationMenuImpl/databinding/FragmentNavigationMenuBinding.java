/*
 * Binds the navigation menu root, which is itself the DrawerLayout, and its progress view. Only
 * the progress view is looked up beneath the root, while the drawer comes from casting the root
 * itself. A missing progress view throws before that cast is reached.
 */
package com.zalmefen.navigationMenuImpl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.navigationMenuImpl.R;

/**
 * Binding for fragment_navigation_menu: the drawer layout (the root) and the progress view over
 * the tab's container.
 */
public final class FragmentNavigationMenuBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * This holds the same instance as rootView, so drawerLayout and getRoot() always return one
     * object.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final View progressView;

    private FragmentNavigationMenuBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull View progressView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNavigationMenuBinding bind(@NonNull View rootView) {
        // findChildViewById searches only beneath the root, so the root's own id cannot be found
        // this way. The drawer is therefore taken from the root instead of being looked up.
        int id = R.id.progressView;
        View progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a DrawerLayout throws ClassCastException here, after the progress
        // view check has passed.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        // The root is passed twice, once as the root and once as the drawer, so both fields refer
        // to one view.
        return new FragmentNavigationMenuBinding(drawerLayout, drawerLayout, progressView);
    }
}
