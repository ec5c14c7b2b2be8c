/*
 * Gives typed access to the views of an inflated layout whose root is a LinearLayout: a bottom
 * container, the container for child fragments and a toolbar. bind builds the binding only when
 * all three are found below the root.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.authImpl.R;

/**
 * Binding for fragment_web_sms_auth: the toolbar, the pages' container and the bottom progress.
 */
public final class FragmentWebSmsAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    private FragmentWebSmsAuthBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomLayout,
            @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebSmsAuthBinding bind(@NonNull View rootView) {
        // The lookups nest, so each runs only after the one before succeeded, and id holds the
        // last id tried. If only the toolbar is missing, the fall-through reports R.id.toolbar.
        int id = R.id.bottomLayout;
        FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout != null) {
            // The layout's id is fragment_container, while the field is named fragmentContainer.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root is cast to LinearLayout without a check and throws
                    // ClassCastException for any other root type.
                    return new FragmentWebSmsAuthBinding((LinearLayout) rootView, bottomLayout,
                            fragmentContainer, toolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
