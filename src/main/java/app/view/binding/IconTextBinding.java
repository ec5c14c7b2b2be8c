/*
 * Resolves an icon and a label under a ConstraintLayout root and exposes them as final fields.
 * bind looks up the icon first, then the label, builds the binding with the cast root, or throws
 * naming the first id it could not find.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import activityNavigation.ResourceIds;

public final class IconTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final @NonNull ImageView icon;
    public final @NonNull TextView label;

    private IconTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull TextView label
    ) {
        this.root = root;

        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View view) {
        // The icon is found through ResourceIds.itemIcon, not the icon id ImageTextBinding uses,
        // so this binding fits a layout that names its image itemIcon.
        int id = ResourceIds.itemIcon;

        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIds.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The ConstraintLayout cast runs only after both children are found, so a root of
                // another type fails with ClassCastException here.
                return new IconTextBinding(
                        (ConstraintLayout) view,
                        icon,
                        label
                );
            }
        }

        // id still holds whichever lookup failed, the icon first and otherwise the label, so the
        // message names exactly one view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
