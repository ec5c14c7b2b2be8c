/*
 * Binds sixteen child views of a LinearLayout-rooted layout: three leading views, then numbered
 * item titles and icons, with item one having a title only, item three also a subtitle and item
 * seven an icon only. bind walks the ids in a fixed order, from footerStartContainer to
 * itemSevenIcon, and throws a NullPointerException naming the first id it cannot find. Only if all
 * sixteen are present does it cast the root and hand everything to the private constructor, so the
 * public fields of a returned binding are never null.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.authImpl.R;

/**
 * Binding for fragment_sign_in: the back link, the e-mail button, the social sign-in rows with their icons, the progress.
 */
public final class FragmentSignInBinding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot; it is private, so callers reach the
     * children through the named fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView footerStartContainer;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as a ProgressBar, so the layout must put this id on a ProgressBar or a subclass; a
     * view of another class fails with a ClassCastException when bind assigns the lookup's result.
     */
    @NonNull
    public final ProgressBar dividerContainer;

    /**
     * Item one exposes only its title; there is no icon field for it.
     */
    @NonNull
    public final TextView itemOneTitle;

    @NonNull
    public final TextView itemTwoTitle;

    @NonNull
    public final ImageView itemTwoIcon;

    @NonNull
    public final TextView itemThreeTitle;

    @NonNull
    public final ImageView itemThreeIcon;

    /**
     * The only subtitle among the items belongs to item three.
     */
    @NonNull
    public final TextView itemThreeSubtitle;

    @NonNull
    public final ImageView itemFourIcon;

    @NonNull
    public final TextView itemFourTitle;

    @NonNull
    public final ImageView itemFiveIcon;

    @NonNull
    public final TextView itemFiveTitle;

    @NonNull
    public final ImageView itemSixIcon;

    @NonNull
    public final TextView itemSixTitle;

    /**
     * Item seven has an icon but no title field.
     */
    @NonNull
    public final ImageView itemSevenIcon;

    /**
     * Private, so bind is the sole factory. The parameters follow the order of the lookups in
     * bind, and many neighbours share a type, so two swapped arguments would still compile but
     * bind the wrong views.
     */
    private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull TextView footerStartContainer, @NonNull LinearLayout contentLayout, @NonNull ProgressBar dividerContainer, @NonNull TextView itemOneTitle, @NonNull TextView itemTwoTitle, @NonNull ImageView itemTwoIcon, @NonNull TextView itemThreeTitle, @NonNull ImageView itemThreeIcon, @NonNull TextView itemThreeSubtitle, @NonNull ImageView itemFourIcon, @NonNull TextView itemFourTitle, @NonNull ImageView itemFiveIcon, @NonNull TextView itemFiveTitle, @NonNull ImageView itemSixIcon, @NonNull TextView itemSixTitle, @NonNull ImageView itemSevenIcon) {
        this.rootView = rootView;
        this.footerStartContainer = footerStartContainer;
        this.contentLayout = contentLayout;
        this.dividerContainer = dividerContainer;
        this.itemOneTitle = itemOneTitle;
        this.itemTwoTitle = itemTwoTitle;
        this.itemTwoIcon = itemTwoIcon;
        this.itemThreeTitle = itemThreeTitle;
        this.itemThreeIcon = itemThreeIcon;
        this.itemThreeSubtitle = itemThreeSubtitle;
        this.itemFourIcon = itemFourIcon;
        this.itemFourTitle = itemFourTitle;
        this.itemFiveIcon = itemFiveIcon;
        this.itemFiveTitle = itemFiveTitle;
        this.itemSixIcon = itemSixIcon;
        this.itemSixTitle = itemSixTitle;
        this.itemSevenIcon = itemSevenIcon;
    }

    /**
     * Returns the same view that was passed to bind, cast there to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        // Starts at zero but is reassigned before any lookup; from then on it always names the
        // view most recently searched, which is what each throw reports.
        int id = 0;
        id = R.id.footerStartContainer;
        TextView footerStartContainer = ViewBindings.findChildViewById(rootView, id);
        // A missing view stops bind here without searching the rest, so only the first absent id
        // in this order is ever reported; with both itemTwoIcon and itemSixTitle absent, the
        // message names itemTwoIcon.
        if (footerStartContainer == null) {
            // getResourceName expands the integer id into its package:id/entry name, so an absent
            // footerStartContainer gives a message ending in id/footerStartContainer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dividerContainer;
        ProgressBar dividerContainer = ViewBindings.findChildViewById(rootView, id);
        if (dividerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemOneTitle;
        TextView itemOneTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemOneTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemTwoTitle;
        TextView itemTwoTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemTwoTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemTwoIcon;
        ImageView itemTwoIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemTwoIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemThreeTitle;
        TextView itemThreeTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemThreeTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemThreeIcon;
        ImageView itemThreeIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemThreeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemThreeSubtitle;
        TextView itemThreeSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (itemThreeSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // From item four on, each icon is looked up before its title, the reverse of items two and
        // three; the order matters only for which id is reported when several are absent.
        id = R.id.itemFourIcon;
        ImageView itemFourIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemFourIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemFourTitle;
        TextView itemFourTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemFourTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemFiveIcon;
        ImageView itemFiveIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemFiveIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemFiveTitle;
        TextView itemFiveTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemFiveTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemSixIcon;
        ImageView itemSixIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemSixIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemSixTitle;
        TextView itemSixTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemSixTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemSevenIcon;
        ImageView itemSevenIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemSevenIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all sixteen lookups succeed; casting rootView to LinearLayout is the
        // last check, and a root of any other type fails with a ClassCastException instead of the
        // missing-view message.
        return new FragmentSignInBinding((LinearLayout) rootView, footerStartContainer, contentLayout, dividerContainer, itemOneTitle, itemTwoTitle, itemTwoIcon, itemThreeTitle, itemThreeIcon, itemThreeSubtitle, itemFourIcon, itemFourTitle, itemFiveIcon, itemFiveTitle, itemSixIcon, itemSixTitle, itemSevenIcon);
    }
}

