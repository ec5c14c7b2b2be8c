package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import k8.a_2;
import k8.b_2;
import resourceids.dimens.IdRes;

/**
 * Binding with one required child. The root is kept as any View, with no cast.
 */
public final class ContainerLayoutBinding implements a_2 {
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
        int id = IdRes.container;
        LinearLayout container = (LinearLayout) b_2.a(view, id);
        if (container != null) {
            return new ContainerLayoutBinding(view, container);
        }
        // Reached only when no container view with this ID was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
