/*
 * Binds a checkable list item. bind looks up the check box, icon, item text and divider beneath
 * the given root, in that order. When all four exist, it returns a holder of them with the root
 * cast to ConstraintLayout. A missing child ends the chain at once, and the throw names that
 * child. Compared with CheckableFieldBinding, there is no background view to find and the text is
 * a plain TextView.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final View divider;

    private CheckableItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox, @NonNull ImageView icon, @NonNull TextView itemText, @NonNull View divider) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.itemText = itemText;
        this.divider = divider;
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View view) {
        // id is seeded with the first lookup's id, so a missing check box, which has no else
        // branch, is still the one reported by the throw.
        int id = IdRes.checkBox;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            int iconId = IdRes.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, iconId);
            if (icon != null) {
                int itemTextId = IdRes.itemText;
                TextView itemText = (TextView) ViewBindings.findChildViewById(view, itemTextId);
                if (itemText != null) {
                    int dividerId = IdRes.divider;
                    View divider = ViewBindings.findChildViewById(view, dividerId);
                    if (divider != null) {
                        // The root cast happens only after all four children are found, so a
                        // missing child is reported even when the root is not a ConstraintLayout.
                        return new CheckableItemBinding((ConstraintLayout) view, checkBox, icon, itemText, divider);
                    }
                    id = dividerId;
                } else {
                    id = itemTextId;
                }
            } else {
                id = iconId;
            }
        }
        // The message ends with the missing child's resource name. getResourceName itself throws
        // Resources.NotFoundException if the id matches no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
