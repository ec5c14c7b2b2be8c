/*
 * Gives typed access to a frame layout root and its progress bar. bind requires the progress bar
 * among the root's children, then casts the root to FrameLayout, so a layout with another root
 * type fails with ClassCastException.
 */
package com.zalmefen.galvenor.handlerImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.galvenor.handlerImpl.R;

/**
 * Binding for fragment_notification_handler: the progress shown while the tap is reported.
 */
public final class FragmentNotificationHandlerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressView;

    /**
     * The constructor is private, so bind is the only way to get an instance, and both fields are
     * always set.
     */
    private FragmentNotificationHandlerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationHandlerBinding bind(@NonNull View rootView) {
        int id = R.id.progressView;
        // A null here means no child carries this id, and the exception then names it by its
        // resource name.
        ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentNotificationHandlerBinding((FrameLayout) rootView, progressView);
    }
}
