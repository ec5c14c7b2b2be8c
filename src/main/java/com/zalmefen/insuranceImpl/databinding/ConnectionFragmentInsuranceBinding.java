/*
 * Holds the close image and the next button of a linear layout root. bind looks them up in order
 * and returns only when both are found; otherwise it falls through to one shared failure.
 */
package com.zalmefen.insuranceImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.insuranceImpl.R;

/**
 * Binding for connection_fragment_insurance: the close and next buttons.
 */
public final class ConnectionFragmentInsuranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final Button nextButton;

    private ConnectionFragmentInsuranceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeButton, @NonNull Button nextButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectionFragmentInsuranceBinding bind(@NonNull View rootView) {
        int id = R.id.closeButton;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            // id is reassigned before each lookup, so at the throw it still holds the id that came
            // back null: closeButton if that lookup failed, nextButton if only the second did.
            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton != null) {
                // The root must be a LinearLayout; otherwise this cast throws ClassCastException
                // instead of the missing-view error.
                return new ConnectionFragmentInsuranceBinding((LinearLayout) rootView, closeButton, nextButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
