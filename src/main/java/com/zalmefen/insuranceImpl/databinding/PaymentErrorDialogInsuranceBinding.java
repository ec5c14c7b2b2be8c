/*
 * Holds retry and close buttons under a linear layout root. bind finds retryButton, then
 * closeButton, and the shared failure at the end reports whichever one was checked last and found
 * missing.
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
 * Binding for dialog_payment_error.
 */
public final class PaymentErrorDialogInsuranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button closeButton;

    /**
     * The constructor is private, so instances come only from bind with every field set.
     */
    private PaymentErrorDialogInsuranceBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentErrorDialogInsuranceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.retryButton;
        Button retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton != null) {
            // This is reached only once retryButton exists, so a failure past this point names
            // closeButton.
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                // Both buttons are known to be non-null here, but the root still has to be a
                // LinearLayout or the cast throws ClassCastException.
                return new PaymentErrorDialogInsuranceBinding((LinearLayout) rootView, retryButton, closeButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
