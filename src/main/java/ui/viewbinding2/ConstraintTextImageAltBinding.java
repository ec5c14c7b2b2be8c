/*
 * Wraps a ConstraintLayout root together with a title TextView, an ImageView found under
 * IdRes.altIcon and a subtitle TextView. The static bind method looks all three up once and stores
 * them in final public fields. It checks the IDs in a fixed order and stops at the first one that
 * is not found, so an instance exists only when every view is present. Callers then read the
 * fields directly and get the root through getRoot.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bootstrap.IdRes;

public final class ConstraintTextImageAltBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    private ConstraintTextImageAltBinding(ConstraintLayout rootView, TextView titleView,
            ImageView iconView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public static ConstraintTextImageAltBinding bind(View rootView) {
        // id always holds the last ID tried, so on failure the message names the first missing
        // view; e.g. if the title is found but IdRes.altIcon is not, the exception names altIcon
        // and the subtitle is never looked up.
        int id;
        id = IdRes.title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = IdRes.altIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = IdRes.subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    // The root cast throws ClassCastException when the view passed in is not a
                    // ConstraintLayout, even if all three children were found.
                    return new ConstraintTextImageAltBinding(
                            (ConstraintLayout) rootView, titleView, iconView, subtitleView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
