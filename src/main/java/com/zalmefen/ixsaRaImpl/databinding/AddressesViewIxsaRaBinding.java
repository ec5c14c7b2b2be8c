/*
 * Binds the address page's layout. bind looks up eleven child views by id beneath a LinearLayout
 * root and keeps them in public final fields, so callers reach each view without doing their own
 * lookups. The lookups run in a fixed order inside a labeled block, and the first one that comes
 * back null breaks out to a single throw. The id variable is overwritten before each lookup, which
 * lets that throw name exactly the view that was missing. getRoot hands back the same root that
 * bind was given.
 */
package com.zalmefen.ixsaRaImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.ixsaRaImpl.R;

/**
 * Views of the wizard's address page: the address list, the add row, the round-trip switch, the
 * error label and the map block with its zoom, location and message views.
 */
public final class AddressesViewIxsaRaBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
     * view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView container;

    @NonNull
    public final View divider;

    @NonNull
    public final CellCommentWithSwitchView commentSwitch;

    @NonNull
    public final TextView label;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout touchWrapper;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CloudMessageView cloudMessage;

    /**
     * Private so that instances come only from bind, after every view has been found; the fields
     * are then final and never null.
     */
    private AddressesViewIxsaRaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView container, @NonNull View divider, @NonNull CellCommentWithSwitchView commentSwitch, @NonNull TextView label, @NonNull FrameLayout contentLayout, @NonNull FrameLayout touchWrapper, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView iconView, @NonNull CloudMessageView cloudMessage) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.divider = divider;
        this.commentSwitch = commentSwitch;
        this.label = label;
        this.contentLayout = contentLayout;
        this.touchWrapper = touchWrapper;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.iconView = iconView;
        this.cloudMessage = cloudMessage;
    }

    @NonNull
    public static AddressesViewIxsaRaBinding bind(@NonNull View view) {
        int id;
        // Each break leaves this block with id still holding the id just tried, so control falls
        // to the throw below instead of building a binding with a null field.
        missingId: {
            id = R.id.recyclerView;
            // ViewBindings.findChildViewById searches beneath the given view, not the view itself,
            // and the cast assumes the layout declares this id as a RecyclerView.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.container;
            TextView container = (TextView) ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.commentSwitch;
            CellCommentWithSwitchView commentSwitch = (CellCommentWithSwitchView) ViewBindings.findChildViewById(view, id);
            if (commentSwitch == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.touchWrapper;
            FrameLayout touchWrapper = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (touchWrapper == null) {
                break missingId;
            }
            id = R.id.leftIcon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.rightIcon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.cloudMessage;
            CloudMessageView cloudMessage = (CloudMessageView) ViewBindings.findChildViewById(view, id);
            if (cloudMessage == null) {
                break missingId;
            }
            return new AddressesViewIxsaRaBinding((LinearLayout) view, recyclerView, container, divider, commentSwitch, label, contentLayout, touchWrapper, leftIcon, rightIcon, iconView, cloudMessage);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message, so a missing divider reports the divider's id rather than a
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
