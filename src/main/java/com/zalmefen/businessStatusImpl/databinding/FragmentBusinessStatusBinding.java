/*
 * Gives typed access to the toolbar of an inflated layout whose root is a LinearLayout. bind finds
 * the toolbar below the root and wraps both, or throws naming the toolbar's resource when it is
 * absent.
 */
package com.zalmefen.businessStatusImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.businessStatusImpl.R;

/**
 * Binding for fragment_business_status: the screen's toolbar over its pages' container.
 */
public final class FragmentBusinessStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private FragmentBusinessStatusBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBusinessStatusBinding bind(@NonNull View rootView) {
        // findChildViewById skips the root itself, so a root that carried the toolbar id would not
        // count.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        // A root of any type other than LinearLayout throws ClassCastException.
        return new FragmentBusinessStatusBinding((LinearLayout) rootView, toolbar);
    }
}
