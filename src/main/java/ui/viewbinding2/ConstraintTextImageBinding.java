/*
 * Binds a title TextView, an icon ImageView and a subtitle TextView under a ConstraintLayout root.
 * It works like the alt-icon binding in this package except that the image is looked up under
 * IdRes.icon. bind resolves the IDs in order title, icon, subtitle and builds the instance only
 * when all three exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bootstrap.IdRes;

public final class ConstraintTextImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    private ConstraintTextImageBinding(ConstraintLayout rootView, TextView titleView,
            ImageView iconView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintTextImageBinding bind(View rootView) {
        // Each lookup overwrites id before it runs, so after a failed check id is exactly the ID
        // that came back null; e.g. a missing subtitle leaves id == IdRes.subtitle for the error
        // message.
        int id;
        id = IdRes.title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = IdRes.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = IdRes.subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    // The cast requires the root to be a ConstraintLayout; another root type fails
                    // here with ClassCastException rather than with the missing-view message.
                    return new ConstraintTextImageBinding((ConstraintLayout) rootView, titleView,
                            iconView, subtitleView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
