/*
 * Binds a layout with two TextViews under a ConstraintLayout root. bind looks up valueView, then
 * titleView, under the given root and builds the binding only when both are present; otherwise it
 * throws with the missing id's resource name. getRoot returns the root.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for image_text: a category or subcategory row: its name and description.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView titleView;

    private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView valueView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.valueView = valueView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        // If valueView is missing, the break leaves id at R.id.valueView and titleView is not
        // searched; if only titleView is missing, the message names titleView.
        missingId: {
            id = R.id.valueView;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout.
            return new ImageTextBinding((ConstraintLayout) rootView, valueView, titleView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
