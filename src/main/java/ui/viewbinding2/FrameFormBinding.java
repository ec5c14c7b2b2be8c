/*
 * Binds a form under a FrameLayout root. The form has title, subtitle and three text TextViews, an
 * icon ImageView and a ConstraintLayout content area. bind resolves seven IDs one after another
 * and nests each check inside the previous one, so the first missing view ends the chain. That
 * view's ID is then reported in a NullPointerException. A returned instance therefore has every
 * field non-null, and the fields are set once and never reassigned.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bootstrap.IdRes;

public final class FrameFormBinding implements ViewBinding {
    private final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    public final TextView titleView;
    public final ImageView iconView;
    /**
     * Looked up under IdRes.formSubtitle, unlike secondTextView, which uses the general
     * IdRes.subtitle.
     */
    public final TextView subtitleView;
    public final ConstraintLayout contentLayout;
    public final TextView firstTextView;
    /**
     * Filled from the view with IdRes.subtitle, not from a form-specific ID as the other text
     * views are.
     */
    public final TextView secondTextView;
    public final TextView thirdTextView;

    private FrameFormBinding(FrameLayout rootView, TextView titleView, ImageView iconView,
            TextView subtitleView, ConstraintLayout contentLayout, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static FrameFormBinding bind(View rootView) {
        // Order of lookups: formTitle, icon, formSubtitle, formContent, formFirstText, subtitle,
        // formThirdText. Reordering them changes which ID is reported when several views are
        // missing at once.
        int id;
        id = IdRes.formTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            // IdRes.icon is the same ID that ConstraintTextImageBinding in this package uses for
            // its icon.
            id = IdRes.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = IdRes.formSubtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = IdRes.formContent;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = IdRes.formFirstText;
                        TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (firstTextView != null) {
                            id = IdRes.subtitle;
                            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondTextView != null) {
                                id = IdRes.formThirdText;
                                TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdTextView != null) {
                                    // Casting the root to FrameLayout happens only after all seven
                                    // children were found, so a wrong root type surfaces here as
                                    // ClassCastException.
                                    return new FrameFormBinding((FrameLayout) rootView, titleView,
                                            iconView, subtitleView, contentLayout, firstTextView,
                                            secondTextView, thirdTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because each step assigns id before checking, a missing formFirstText, for example,
        // leaves id == IdRes.formFirstText and stops before subtitle and formThirdText are looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
