/*
 * Wraps an inflated drawer menu item as a ViewBinding. bind looks up the four child views by id
 * under the given root, in a fixed order, and passes them with the root to the private
 * constructor, so every field is set once and is never null. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/** Binding of menu_item_badges, a drawer menu item (BadgesMenuItemView): its clickable row, title and unread badge. */
public final class MenuItemBadgesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout clickableArea;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout badgesContainer;

    @NonNull
    public final TextView badgesCount;

    private MenuItemBadgesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clickableArea, @NonNull TextView titleText, @NonNull FrameLayout badgesContainer, @NonNull TextView badgesCount) {
        this.rootView = rootView;
        this.clickableArea = clickableArea;
        this.titleText = titleText;
        this.badgesContainer = badgesContainer;
        this.badgesCount = badgesCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants but
     * not the root itself. id is reassigned before every lookup, so when one returns null the
     * break leaves id naming that view. If titleText and badgesCount were both absent, only
     * titleText's id is reported, because the search stops at the first miss.
     */
    @NonNull
    public static MenuItemBadgesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clickableArea;
            LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
            if (clickableArea == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.badgesContainer;
            FrameLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgesContainer == null) {
                break missingId;
            }
            id = R.id.badgesCount;
            TextView badgesCount = ViewBindings.findChildViewById(rootView, id);
            if (badgesCount == null) {
                break missingId;
            }
            // The cast assumes the root is a FrameLayout; any other root fails here with
            // ClassCastException even when all four children exist.
            return new MenuItemBadgesBinding((FrameLayout) rootView, clickableArea, titleText, badgesContainer, badgesCount);
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
