/*
 * Wraps one inflated sort-option row as a ViewBinding: bind finds its four children by id, and the
 * constructor stores them with the root. The root is kept as a plain View and passed through with
 * no cast, so the row's root may be any view type.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/** Binding of one row of ItemSelectionBottomSheetDialog: icon, title, check mark and divider. */
public final class SortByItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private SortByItemBinding(@NonNull View rootView, @NonNull ImageView checkIcon, @NonNull View divider,
            @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run check icon, divider, icon, then title, through ViewBindings.findChildViewById,
     * which searches only below the root. Each id is stored before its lookup, so a null breaks
     * out with id naming that view. With the divider and the title both absent, the message names
     * the sortItemDivider resource.
     */
    @NonNull
    public static SortByItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sortItemCheckIcon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }
            id = R.id.sortItemDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.sortItemIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.sortItemTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new SortByItemBinding(rootView, checkIcon, divider, icon, title);
        }
        // This local String reuses the name of the label missingId; Java keeps labels and
        // variables in separate namespaces, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
