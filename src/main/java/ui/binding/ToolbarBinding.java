/*
 * Binds a layout whose FrameLayout root holds a FrameLayout and a CentringToolbar. bind finds the
 * container and then the toolbar by id, and builds the binding only if both exist.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.registration4.ViewIds;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final CentringToolbar toolbar;
    @NonNull
    private final FrameLayout rootView;
    private ToolbarBinding(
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
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still names the missing view, such as
        // TOOLBAR when only the toolbar is absent.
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
            // The root cast comes after both lookups, so a root that is not a FrameLayout throws
            // ClassCastException only when both children exist.
            return new ToolbarBinding((FrameLayout) rootView, frameContainer, toolbar);
        }
        // getResourceName gives the readable name used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
