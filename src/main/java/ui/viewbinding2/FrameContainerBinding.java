/*
 * Binds a layout whose only bound view is its FrameLayout root. bind does no child lookup: it
 * checks for null and then stores the same object as both the root and contentLayout.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * Always the same instance as rootView, because bind passes the root for both constructor
     * arguments.
     */
    public final FrameLayout contentLayout;

    private FrameContainerBinding(FrameLayout rootView, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    public static FrameContainerBinding bind(View rootView) {
        if (rootView == null) {
            // An explicit null check is needed here because no lookup runs that would otherwise
            // fail on a null root.
            throw new NullPointerException("rootView");
        }
        // Both casts require the root to be a FrameLayout, or bind throws ClassCastException.
        return new FrameContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }

}
