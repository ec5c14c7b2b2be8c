/*
 * Binds a header made of a label and a LinearLayout container. bind requires both under the given
 * view, checks them in that order, and keeps the root uncast as a View. It holds the same two
 * fields as TitledLayoutBinding and resolves them the same way.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class HeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout container;

    private HeaderLayoutBinding(@NonNull View rootView, @NonNull TextView labelText, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.container = container;
    }

    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View view) {
        // A missing label skips the container lookup and is reported with this initial id. A
        // missing container replaces it with containerId.
        int id = IdRes.labelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            int containerId = IdRes.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, containerId);
            if (container != null) {
                return new HeaderLayoutBinding(view, labelText, container);
            }
            id = containerId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
