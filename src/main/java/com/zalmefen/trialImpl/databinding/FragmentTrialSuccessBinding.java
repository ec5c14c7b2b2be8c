/*
 * Binds a layout whose FrameLayout root must hold a titleText TextView. bind finds it or throws a
 * NullPointerException carrying the resource name of the missing id.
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
 * Binding for fragment_trial_success: the title, a tap on which closes the screen with a successful result.
 */
public final class FragmentTrialSuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    private FragmentTrialSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrialSuccessBinding bind(@NonNull View rootView) {
        // One lookup only, so the id reported on failure can only be R.id.titleText.
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // The root is cast without a check; a root of another type throws ClassCastException.
            return new FragmentTrialSuccessBinding((FrameLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
