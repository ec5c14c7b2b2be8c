/*
 * Binds a FrameLayout root holding a container FrameLayout and a CentringToolbar, found by id in
 * that order. A missing view is reported by resource name in a NullPointerException; otherwise
 * both are stored with the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.registration4.ViewIds;

public final class ToolbarHostBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final CentringToolbar toolbar;
    /**
     * Private; getRoot returns this same view that bind received.
     */
    @NonNull
    private final FrameLayout rootView;
    private ToolbarHostBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull CentringToolbar toolbar) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarHostBinding bind(@NonNull View rootView) {
        // Holds the id tried last, which after a break is the one not found.
        int id;
        missingId: {
            id = ViewIds.CONTAINER;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = ViewIds.TOOLBAR;
            CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Casting the root is the final step and throws ClassCastException if the root is not
            // a FrameLayout.
            return new ToolbarHostBinding((FrameLayout) rootView, frameContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
