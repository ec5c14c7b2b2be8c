/*
 * Resolves an image and a text label under a ConstraintLayout root and exposes them as final
 * fields. bind looks them up in that order and builds the binding only when both exist, otherwise
 * throwing a NullPointerException that names the first missing id.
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

public final class ImageTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final @NonNull ImageView icon;
    public final @NonNull TextView label;

    private ImageTextBinding(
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
    public static ImageTextBinding bind(@NonNull View view) {
        // Uses ResourceIds.icon where IconTextBinding uses itemIcon; both share the label id, so
        // the two bindings differ only in which image id their layout must carry.
        int id = ResourceIds.icon;

        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIds.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The root cast happens only after both lookups succeed, so a root that is not a
                // ConstraintLayout throws ClassCastException rather than the missing-view error.
                return new ImageTextBinding(
                        (ConstraintLayout) view,
                        icon,
                        label
                );
            }
        }

        // id holds the id of the lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
