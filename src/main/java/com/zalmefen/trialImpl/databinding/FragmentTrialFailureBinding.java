/*
 * Binds a layout whose FrameLayout root must contain a subtitleText TextView. bind looks that one
 * view up and throws a NullPointerException naming its resource when it is absent.
 */
package com.zalmefen.trialImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.trialImpl.R;

/**
 * Binding for fragment_trial_failure: the subtitle, a tap on which returns to the previous page.
 */
public final class FragmentTrialFailureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView subtitleText;

    private FragmentTrialFailureBinding(@NonNull FrameLayout rootView, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrialFailureBinding bind(@NonNull View rootView) {
        // With a single required view there is no labelled block: a found view returns at once,
        // otherwise execution falls through to the throw.
        int id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
            // Throws ClassCastException if the root is not a FrameLayout.
            return new FragmentTrialFailureBinding((FrameLayout) rootView, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
