/*
 * Holds continue and cancel buttons under a linear layout root. bind finds continueButton, then
 * cancelButton, and builds the holder only if both exist; a gap falls through to a
 * NullPointerException naming the id checked last.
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
 * Binding for successfully_insured_dialog_insurance.
 */
public final class SuccessfullyInsuredDialogInsuranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final Button cancelButton;

    private SuccessfullyInsuredDialogInsuranceBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessfullyInsuredDialogInsuranceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.continueButton;
        Button continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton != null) {
            // id moves on only after continueButton was found, so a failure from here names
            // cancelButton.
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                // The root cast comes last, so a wrong root type shows as ClassCastException only
                // when both buttons are present.
                return new SuccessfullyInsuredDialogInsuranceBinding((LinearLayout) rootView, continueButton, cancelButton);
            }
        }
        // This runs only on failure, turning the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
