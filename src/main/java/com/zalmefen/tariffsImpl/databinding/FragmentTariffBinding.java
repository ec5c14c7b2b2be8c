/*
 * Binds a FrameLayout-rooted layout to eleven views: two LinearLayouts, six TextViews, a
 * CellCommentWithSwitchView, a CellCommentView and a FrameLayout. bind searches for them one by
 * one in field order and builds an instance only when every one is found. The first absent id
 * stops the search and is named, by resource name, in a NullPointerException. getRoot then hands
 * back the root passed to bind, typed as FrameLayout.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CellCommentView;
import com.zalmefen.designSystem.view.CellCommentWithSwitchView;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_tariff: one tariff's details (limited or unlimited): name, state, offers, the recurrent switch with its card and next payment, the footer and progress.
 */
public final class FragmentTariffBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; unlike the other fields it is not looked up, since
     * it is the view bind was given.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Six fields share the TextView type, so which layout view each holds is fixed only by the id
     * used for it in bind.
     */
    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView switchLabelView;

    @NonNull
    public final TextView switchValueView;

    @NonNull
    public final CellCommentWithSwitchView switchCommentView;

    @NonNull
    public final CellCommentView commentView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Private, so an instance exists only after bind has checked all eleven views for null. The
     * argument order here must match the order of the call at the end of bind.
     */
    private FragmentTariffBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout detailsLayout, @NonNull TextView actionView, @NonNull TextView valueView, @NonNull TextView switchLabelView, @NonNull TextView switchValueView, @NonNull CellCommentWithSwitchView switchCommentView, @NonNull CellCommentView commentView, @NonNull TextView subtitleView, @NonNull LinearLayout footerLayout, @NonNull TextView titleView, @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
        this.actionView = actionView;
        this.valueView = valueView;
        this.switchLabelView = switchLabelView;
        this.switchValueView = switchValueView;
        this.switchCommentView = switchCommentView;
        this.commentView = commentView;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTariffBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reassigns id before searching, and a null breaks straight out of this block.
        // For example, if the first four views exist but switchValueView does not, id is
        // R.id.switchValueView at the throw and the last six views are never searched.
        missingId: {
            id = R.id.detailsLayout;
            // findChildViewById returns its generic result unchecked, so a view of another class
            // under this id causes ClassCastException on assignment rather than a null.
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.actionView;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.valueView;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }
            id = R.id.switchLabelView;
            TextView switchLabelView = ViewBindings.findChildViewById(rootView, id);
            if (switchLabelView == null) {
                break missingId;
            }
            id = R.id.switchValueView;
            TextView switchValueView = ViewBindings.findChildViewById(rootView, id);
            if (switchValueView == null) {
                break missingId;
            }
            id = R.id.switchCommentView;
            CellCommentWithSwitchView switchCommentView = ViewBindings.findChildViewById(rootView, id);
            if (switchCommentView == null) {
                break missingId;
            }
            id = R.id.commentView;
            CellCommentView commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // Reached only with all eleven views non-null; the cast requires the root to be a
            // FrameLayout.
            return new FragmentTariffBinding((FrameLayout) rootView, detailsLayout, actionView, valueView, switchLabelView, switchValueView, switchCommentView, commentView, subtitleView, footerLayout, titleView, contentLayout);
        }
        // The message joins a fixed prefix with the package:type/entry name of the failing id, so
        // the absent view is identified by name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
