/*
 * Wraps an inflated splash root and its single required child, and throws rather than return a
 * binding when that child is absent.
 */
package com.zalmefen.launcherImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.launcherImpl.R;

/**
 * Binding for splash_fragment_launcher: a FrameLayout holding the progress view shown while the
 * launcher decides where to go.
 */
public final class SplashFragmentLauncherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar animationView;

    private SplashFragmentLauncherBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashFragmentLauncherBinding bind(@NonNull View rootView) {
        // With only one view to find, a single null check chooses between building the binding and
        // the error path, so no labelled block is needed.
        int id = R.id.animationView;
        ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            // The root is cast to FrameLayout only once the child has been found; a root of
            // another type throws ClassCastException.
            return new SplashFragmentLauncherBinding((FrameLayout) rootView, animationView);
        }
        // The id is turned into its package:type/name resource name only on failure, so a
        // successful bind never reads resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
