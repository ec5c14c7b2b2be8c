/*
 * Holds typed references to the views of one layout under a LinearLayout root. bind looks up six
 * required children by id, in order: toolbar, disclosureField, hintText, actionText, labelText and
 * firstContainer. It builds the binding only when all six are found. The first missing one ends in
 * a NullPointerException naming its resource.
 */
package com.zalmefen.trialImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.MultilineTextFieldView;

import com.zalmefen.trialImpl.R;

/**
 * Binding for fragment_calta_rix: the trial details page: its toolbar, the tariff field and hint, the action and label texts and the progress container.
 */
public final class FragmentCaltaRixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MultilineTextFieldView disclosureField;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    /**
     * Held as a FrameLayout, so callers get a container here, not a TextView.
     */
    @NonNull
    public final FrameLayout labelText;

    @NonNull
    public final FrameLayout firstContainer;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentCaltaRixBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull MultilineTextFieldView disclosureField, @NonNull TextView hintText, @NonNull TextView actionText, @NonNull FrameLayout labelText, @NonNull FrameLayout firstContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.disclosureField = disclosureField;
        this.hintText = hintText;
        this.actionText = actionText;
        this.labelText = labelText;
        this.firstContainer = firstContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCaltaRixBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still naming the view that was
        // not found.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view has the id.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.disclosureField;
            MultilineTextFieldView disclosureField = ViewBindings.findChildViewById(rootView, id);
            if (disclosureField == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.labelText;
            FrameLayout labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.firstContainer;
            FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentCaltaRixBinding((LinearLayout) rootView, toolbar, disclosureField, hintText, actionText, labelText, firstContainer);
        }
        // If hintText is missing, toolbar and disclosureField were found, id is R.id.hintText, and
        // the message ends with that resource's full package:id/hintText name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
