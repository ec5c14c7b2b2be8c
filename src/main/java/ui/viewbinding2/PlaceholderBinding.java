/*
 * Binds a TelroVanCreatingPlaceholderView and a title and subtitle TextView that sit under a
 * LinearLayout root. bind resolves the placeholder first, then the title, then the subtitle, and
 * nests each null check inside the last. The first null ends the chain and is reported by resource
 * name in a NullPointerException. Callers reach the bound views through the public final fields
 * and reach the root through getRoot.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingPlaceholderView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bootstrap.IdRes;

/**
 * Binds a TelroVanCreatingPlaceholderView and two TextViews under a LinearLayout root. All three
 * are required.
 */
public final class PlaceholderBinding implements ViewBinding {
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public final TelroVanCreatingPlaceholderView placeholderView;
    public final TextView titleView;
    public final TextView subtitleView;

    private PlaceholderBinding(
            LinearLayout rootView,
            TelroVanCreatingPlaceholderView placeholderView,
            TextView titleView,
            TextView subtitleView) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static PlaceholderBinding bind(View rootView) {
        // id is reassigned before each lookup, so the error message after the nested checks names
        // the exact view that was not found.
        int id;
        id = IdRes.placeholder;
        // The view under IdRes.placeholder must be a TelroVanCreatingPlaceholderView, or this
        // cast throws ClassCastException.
        TelroVanCreatingPlaceholderView placeholderView =
                (TelroVanCreatingPlaceholderView) ViewBindings.findChildViewById(rootView, id);
        if (placeholderView != null) {
            id = IdRes.placeholderTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                // The title and subtitle use placeholder-specific IDs, not the general IdRes.title
                // and IdRes.subtitle used by other bindings in this package.
                id = IdRes.placeholderSubtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    // The LinearLayout cast is applied only once all three views exist; a root of
                    // another type throws ClassCastException here.
                    return new PlaceholderBinding(
                            (LinearLayout) rootView,
                            placeholderView,
                            titleView,
                            subtitleView);
                }
            }
        }
        // E.g. if the placeholder and title resolve but IdRes.placeholderSubtitle does not, id
        // still equals placeholderSubtitle and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
