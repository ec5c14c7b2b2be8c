/*
 * Binds a card (a ConstraintLayout with an icon and a title) and a RecyclerView found under a root
 * of any view type. bind looks up the four IDs in order: secondCard, secondCardIcon,
 * secondCardTitle, list. It builds the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing ID. The root is stored as a plain View,
 * so unlike most bindings here no root type is enforced.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bootstrap.IdRes;

public final class RecyclerContainerBinding implements ViewBinding {
    /**
     * Typed as View, so bind never casts the root and getRoot returns it unchanged.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    public final ConstraintLayout containerLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    private RecyclerContainerBinding(View rootView, ConstraintLayout containerLayout,
            ImageView iconView, TextView titleView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerContainerBinding bind(View rootView) {
        int id;
        id = IdRes.secondCard;
        // The card IDs are the same secondCard IDs that RecyclerDualCardBinding uses for its
        // second card.
        ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerLayout != null) {
            id = IdRes.secondCardIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = IdRes.secondCardTitle;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = IdRes.list;
                    // The RecyclerView comes last, so a missing card or card child is reported
                    // before a missing list.
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new RecyclerContainerBinding(
                                rootView,
                                containerLayout,
                                iconView,
                                titleView,
                                recyclerView);
                    }
                }
            }
        }
        // id holds the ID that failed; e.g. a missing IdRes.secondCardTitle leaves id at that
        // value, and the list is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
