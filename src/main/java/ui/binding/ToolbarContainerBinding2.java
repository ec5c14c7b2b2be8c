/*
 * Binds a FrameLayout root that contains a FrameLayout container and a CentringToolbar. bind looks
 * up the container first and the toolbar second, and the private constructor stores both with the
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.registration4.ViewIds;

public final class ToolbarContainerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final CentringToolbar toolbar;
    @NonNull
    private final FrameLayout rootView;
    private ToolbarContainerBinding2(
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
    public static ToolbarContainerBinding2 bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block by break is the only route to the throw, and id then holds
        // the id whose lookup returned null.
        missingId: {
            id = ViewIds.CONTAINER;
            // No type check happens inside the lookup, so a child with this id that is not a
            // FrameLayout throws ClassCastException on assignment.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = ViewIds.TOOLBAR;
            CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ToolbarContainerBinding2((FrameLayout) rootView, frameContainer, toolbar);
        }
        // If the container is missing, the toolbar lookup never runs and only CONTAINER is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
