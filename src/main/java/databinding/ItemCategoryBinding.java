/*
 * Binds one category row. bind finds the value and title texts under a LinearLayout root, value
 * first, and returns a binding holding both, or throws naming the first id not found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for item_category: a chosen category's row: its name and price.
 */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up before titleView, so a row missing both views reports R.id.valueView.
     */
    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView titleView;

    private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView valueView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.valueView = valueView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.valueView;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The constructor takes value then title, both TextView. Swapping them would compile
            // and silently exchange the fields.
            return new ItemCategoryBinding((LinearLayout) rootView, valueView, titleView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
