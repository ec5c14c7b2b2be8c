/*
 * Binds a LinearLayout root to its FrameLayout toolbar container and its CentringToolbar with
 * androidx ViewBindings.findChildViewById, and exposes the root through getRoot.
 */
package viewbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CentringToolbar;

public final class ToolbarBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    private final LinearLayout rootView;

    public final FrameLayout toolbarContainer;

    public final CentringToolbar toolbar;

    private ToolbarBinding(LinearLayout rootView, FrameLayout toolbarContainer, LinearLayout rootLayout, CentringToolbar toolbar) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        int id = app.registration.data.ViewIds.toolbarContainer;
        FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (toolbarContainer != null) {
            // The root itself is reused as rootLayout, so rootLayout and the value getRoot returns
            // are one object. The cast comes after the container lookup and throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = app.registration.data.ViewIds.toolbar;
            CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ToolbarBinding(rootLayout, toolbarContainer, rootLayout, toolbar);
            }
        }
        // This is reached when either lookup returns null. id still holds the id that failed, so
        // the message names either the container or the toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
