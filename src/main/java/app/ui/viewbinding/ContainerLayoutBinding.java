/*
 * Binds a layout whose only required child is a LinearLayout container. bind either finds the
 * container beneath the given view or throws a NullPointerException naming its id. The root is
 * kept as a plain View with no cast, so any root type is accepted.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class ContainerLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout container;

    private ContainerLayoutBinding(@NonNull View rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static ContainerLayoutBinding bind(@NonNull View view) {
        // With a single lookup, id never changes before the throw.
        int id = IdRes.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            return new ContainerLayoutBinding(view, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
