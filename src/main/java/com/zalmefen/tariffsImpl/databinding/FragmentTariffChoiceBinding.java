/*
 * Ties twelve child views of an inflated layout to typed public fields, so callers reach them
 * without repeated lookups. The static bind method is the only way to build the object. It
 * searches the given root for each id in turn and calls the private constructor, which just stores
 * the views, only if every id is found. getRoot then hands back that same root, typed as
 * LinearLayout. If any id is not found, bind ends with an exception naming it, so a binding that
 * exists never has a null field.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_tariff_choice: the tariff choice: the limited and unlimited cards with their names, descriptions, discount and buttons, the tasks link, progress and error.
 */
public final class FragmentTariffChoiceBinding implements ViewBinding {
    /**
     * The view that bind received, kept private and returned by getRoot; every public field below
     * was found inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout bottomCardView;

    @NonNull
    public final TextView footerNoteView;

    @NonNull
    public final TextView footerTitleView;

    @NonNull
    public final TextView footerValueView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final FrameLayout imageContainer;

    /**
     * Private, so only bind can create a binding, after checking each lookup; the constructor
     * stores the references as given and does no lookups or checks of its own.
     */
    private FragmentTariffChoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView, @NonNull TextView detailView, @NonNull TextView statusView, @NonNull TextView titleView, @NonNull LinearLayout bottomCardView, @NonNull TextView footerNoteView, @NonNull TextView footerTitleView, @NonNull TextView footerValueView, @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull FrameLayout badgeContainer, @NonNull FrameLayout imageContainer) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.titleView = titleView;
        this.bottomCardView = bottomCardView;
        this.footerNoteView = footerNoteView;
        this.footerTitleView = footerTitleView;
        this.footerValueView = footerValueView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.badgeContainer = badgeContainer;
        this.imageContainer = imageContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTariffChoiceBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; when a lookup fails, the break leaves it set to that id,
        // and the code after the block turns it into the error message.
        int id;
        // Labeled block: each lookup either falls through to the next one or breaks out here.
        // Example: if cardView is found but detailView is not, id is still R.id.detailView at the
        // break, the remaining ten ids are never searched, and the message names only detailView.
        missingId: {
            id = R.id.cardView;
            LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.detailView;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }
            id = R.id.statusView;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.bottomCardView;
            LinearLayout bottomCardView = ViewBindings.findChildViewById(rootView, id);
            if (bottomCardView == null) {
                break missingId;
            }
            id = R.id.footerNoteView;
            TextView footerNoteView = ViewBindings.findChildViewById(rootView, id);
            if (footerNoteView == null) {
                break missingId;
            }
            id = R.id.footerTitleView;
            TextView footerTitleView = ViewBindings.findChildViewById(rootView, id);
            if (footerTitleView == null) {
                break missingId;
            }
            id = R.id.footerValueView;
            TextView footerValueView = ViewBindings.findChildViewById(rootView, id);
            if (footerValueView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }
            id = R.id.badgeContainer;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }
            id = R.id.imageContainer;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeeded; the cast assumes the root itself is
            // a LinearLayout, so a root of another type throws ClassCastException here instead of
            // the missing-id error.
            return new FragmentTariffChoiceBinding((LinearLayout) rootView, cardView, detailView, statusView, titleView, bottomCardView, footerNoteView, footerTitleView, footerValueView, subtitleView, dateView, badgeContainer, imageContainer);
        }
        // getResourceName gives the full package:type/entry name of the missing id, so the message
        // shows which view was absent from the inflated layout.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
