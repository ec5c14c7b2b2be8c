/*
 * Holds typed references to a ConstraintLayout root and ten views of a list screen. bind casts the
 * root for container, then looks up nine children under it by ViewIds constants in a fixed order,
 * from primaryText to statusText. It constructs the binding only when every lookup succeeds;
 * otherwise it throws NullPointerException naming the first missing resource. getRoot returns the
 * root.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * Not a child view: bind sets it to the root cast to ConstraintLayout, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView primaryIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView statusText;

    /**
     * The parameter order differs from the lookup order. Several parameters share a type (four
     * TextViews, two ImageViews, and two ConstraintLayouts besides the root), so a swap in bind
     * compiles but binds the wrong view.
     */
    private ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionsLayout, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout footerLayout, @NonNull TextView emptyText,
            @NonNull ImageView primaryIcon, @NonNull TextView primaryText,
            @NonNull ImageView secondaryIcon, @NonNull TextView secondaryText,
            @NonNull RecyclerView itemsList, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.actionsLayout = actionsLayout;
        this.container = container;
        this.footerLayout = footerLayout;
        this.emptyText = emptyText;
        this.primaryIcon = primaryIcon;
        this.primaryText = primaryText;
        this.secondaryIcon = secondaryIcon;
        this.secondaryText = secondaryText;
        this.itemsList = itemsList;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks out of this block and skips the return, with id still set to the
        // lookup that failed.
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException before any missing child is reported.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = ViewIds.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.primaryIcon;
            ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryIcon == null) {
                break missingId;
            }

            id = ViewIds.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ViewIds.secondaryIcon;
            ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = ViewIds.actionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            // Lookups stop at the first miss; e.g. if footerLayout is absent, itemsList, emptyText
            // and statusText are never looked up.
            id = ViewIds.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.itemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = ViewIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new ListScreenBinding((ConstraintLayout) rootView, actionsLayout, container,
                    footerLayout, emptyText, primaryIcon, primaryText, secondaryIcon, secondaryText,
                    itemsList, statusText);
        }
        // Turns the numeric id into its resource name, e.g. the ViewIds.secondaryIcon entry when
        // that lookup failed, and prefixes it with the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
