/*
 * Gives typed access to five children of a toolbar layout rooted at a ConstraintLayout. bind looks
 * each child up by an id from ViewIds and stops with a NullPointerException naming the first id
 * not found. Only then does it cast the root and pass everything to the private constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.features2.ViewIds;
import com.zalmefen.designSystem.view.CentringToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding2 implements ViewBinding {

    private final ConstraintLayout root;

    public final TextView titleText;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView captionText;
    public final CentringToolbar toolbar;

    private ToolbarLayoutBinding2(
            ConstraintLayout root,
            TextView titleText,
            View dividerView,
            TextView subtitleText,
            TextView captionText,
            CentringToolbar toolbar
    ) {
        this.root = root;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in field order, and the first missing id ends the method. For a layout lacking
     * both the subtitle and toolbar ids, the message names only ViewIds.toolbarSubtitleText,
     * because bind throws before it reaches the toolbar lookup.
     */
    public static ToolbarLayoutBinding2 bind(View rootView) {
        int id = ViewIds.toolbarTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Uses the same ViewIds.dividerView id that ProfileCardBinding2 binds as topDivider; each
        // binding searches only under its own rootView, so sharing the id causes no clash.
        id = ViewIds.dividerView;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.toolbarSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.trialTimerButton;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.toolbar;
        CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The ConstraintLayout cast of rootView comes last, after all five children were found.
        return new ToolbarLayoutBinding2((ConstraintLayout) rootView, titleText, dividerView, subtitleText, captionText, toolbar);
    }
}
