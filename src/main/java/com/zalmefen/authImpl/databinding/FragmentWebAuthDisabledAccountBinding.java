/*
 * Gives typed access to the views of an inflated layout whose root is a FrameLayout: a description
 * text, two buttons and a progress container. bind finds them below the root in a fixed order
 * (description, negative button, positive button, progress). It builds the binding only when all
 * four exist; otherwise it throws, naming the first one missing. The constructor is private, so
 * bind is the only way to get an instance.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.authImpl.R;

/**
 * Binding for fragment_web_auth_disabled_account: the description, the restore and decline buttons and the progress.
 */
public final class FragmentWebAuthDisabledAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final FrameLayout progressView;

    private FragmentWebAuthDisabledAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView descriptionTextView, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull FrameLayout progressView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebAuthDisabledAccountBinding bind(@NonNull View rootView) {
        // The ids of the views the page binds; a missing one names itself in the exception.
        int id;
        // Reaching the return means all four lookups succeeded, and any break leaves id at the
        // lookup that failed. For example, with the description and the negative button found but
        // no positive button, the exception names R.id.positiveButton and the progress view is
        // never looked up.
        missingId: {
            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.progressView;
            FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // The root must itself be a FrameLayout; the cast throws ClassCastException otherwise.
            return new FragmentWebAuthDisabledAccountBinding((FrameLayout) rootView, descriptionTextView, negativeButton, positiveButton, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
