/*
 * Holds typed references to a layout under a LinearLayout root. bind finds seven required children
 * in order: a toolbar, an ImageView, three TextFieldViews (emailField, loginField, passwordField),
 * a TextView and a FrameLayout. It builds the binding only when every one exists. The first
 * missing view stops the lookups and ends in a NullPointerException naming its resource.
 */
package com.zalmefen.trialImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.TextFieldView;

import com.zalmefen.trialImpl.R;

/**
 * Binding for fragment_trial_bind_card: the trial's new card page: its toolbar, the card system logo, the number, expiry and security code fields, the bind button text and the progress container.
 */
public final class FragmentTrialBindCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView logo;

    /**
     * The three fields share the TextFieldView type, so a wrong id between them is not caught by
     * the cast, only by what they show.
     */
    @NonNull
    public final TextFieldView emailField;

    @NonNull
    public final TextFieldView loginField;

    @NonNull
    public final TextFieldView passwordField;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FrameLayout container;

    /**
     * Private; bind calls it only after all seven lookups returned views, so no field is null.
     */
    private FragmentTrialBindCardBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView logo, @NonNull TextFieldView emailField, @NonNull TextFieldView loginField, @NonNull TextFieldView passwordField, @NonNull TextView hintText, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.logo = logo;
        this.emailField = emailField;
        this.loginField = loginField;
        this.passwordField = passwordField;
        this.hintText = hintText;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrialBindCardBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks out of this labelled block with id still naming the missing view;
        // reaching the return means all were found.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.emailField;
            TextFieldView emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.loginField;
            TextFieldView loginField = ViewBindings.findChildViewById(rootView, id);
            if (loginField == null) {
                break missingId;
            }
            id = R.id.passwordField;
            TextFieldView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentTrialBindCardBinding((LinearLayout) rootView, toolbar, logo, emailField, loginField, passwordField, hintText, container);
        }
        // If loginField is missing, the toolbar, logo and emailField lookups passed, id is
        // R.id.loginField, and the message carries that resource's package:id/loginField name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
