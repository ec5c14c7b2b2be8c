/*
 * Holds a list item's three text views and its root. bind looks up title, subtitle and duration in
 * that order and stops at the first absent one, and the shared throw names whichever id was set
 * last.
 */
package com.zalmefen.insuranceImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.insuranceImpl.R;

/**
 * Binding for insurance_policy_item.
 */
public final class InsurancePolicyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, since bind passes the root for both, and it is never
     * looked up by id.
     */
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView duration;

    private InsurancePolicyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView duration) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsurancePolicyItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing subtitle, for example, leaves id equal to
        // R.id.subtitle when the nested checks fall through to the throw.
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.duration;
                TextView duration = ViewBindings.findChildViewById(rootView, id);
                if (duration != null) {
                    // The root is cast twice, once for each of the two fields it fills, and either
                    // cast throws ClassCastException if the root is not a LinearLayout.
                    return new InsurancePolicyItemBinding((LinearLayout) rootView, (LinearLayout) rootView, title, subtitle, duration);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
