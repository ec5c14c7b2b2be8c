/*
 * Holds typed references to four children of an inflated layout: a Toolbar, a plain View and two
 * FrameLayouts. bind searches the root for them in the order toolbar, dividerView,
 * fragmentContainer, footerContainer, and builds the binding only if all four exist. getRoot
 * returns that same root as a LinearLayout.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_tariffs: the tariffs screen: its toolbar, the banner divider, the pages' container and the progress footer.
 */
public final class FragmentTariffsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout footerContainer;

    /**
     * Stores the root and the four references without checking them; only bind calls it.
     */
    private FragmentTariffsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull View dividerView, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout footerContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.dividerView = dividerView;
        this.fragmentContainer = fragmentContainer;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTariffsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to that lookup's id; if both containers are
        // missing, only fragmentContainer is reported, because it is checked first.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.footerContainer;
            FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }
            // The LinearLayout cast fails with ClassCastException if the layout's root is of
            // another type.
            return new FragmentTariffsBinding((LinearLayout) rootView, toolbar, dividerView, fragmentContainer, footerContainer);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
