/*
 * Connects a FrameLayout root to its content container and centring toolbar through two id lookups
 * made once in bind. Either lookup returning null ends bind with an exception naming that id.
 * Otherwise the views are stored, and getRoot returns the root that bind was given.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CentringToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final CentringToolbar toolbar;

    @NonNull
    private final FrameLayout root;

    private ToolbarFrameBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout contentContainer,
            @NonNull CentringToolbar toolbar
    ) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarFrameBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so a bare
        // view passed as root fails here with the container's id in the message.
        int id = app.registration4.ViewIds.CONTENT_CONTAINER;
        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.TOOLBAR;
        CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }

        // Passing rootView through the cast means getRoot returns the identical object that was
        // bound, typed as FrameLayout.
        return new ToolbarFrameBinding((FrameLayout) rootView, contentContainer, toolbar);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the resolved resource name rather than the raw integer, so it stays
        // readable while the id's numeric value goes unseen.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
