/*
 * Holds a verify button and a close button under a linear layout root. bind finds verifyButton
 * first and closeButton second. If either is absent it throws NullPointerException naming that id,
 * and a root of another type fails the cast.
 */
package com.zalmefen.insuranceImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.insuranceImpl.R;

/**
 * Binding for dialog_must_be_verified.
 */
public final class MustBeVerifiedDialogInsuranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button verifyButton;

    @NonNull
    public final Button closeButton;

    /**
     * The constructor is private, and bind checks both buttons before calling it, so neither field
     * is ever null.
     */
    private MustBeVerifiedDialogInsuranceBinding(@NonNull LinearLayout rootView, @NonNull Button verifyButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.verifyButton = verifyButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MustBeVerifiedDialogInsuranceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.verifyButton;
        Button verifyButton = ViewBindings.findChildViewById(rootView, id);
        if (verifyButton != null) {
            // This is reached only after verifyButton was found, so from here a failure names
            // closeButton.
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                return new MustBeVerifiedDialogInsuranceBinding((LinearLayout) rootView, verifyButton, closeButton);
            }
        }
        // This runs only on failure, and the message ends with the resource name of the id that
        // came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
