/*
 * Binds a FrameLayout whose children include a content container and a centring toolbar, found by
 * id in that order. bind throws a NullPointerException naming the first id that cannot be found.
 * On success it returns an instance whose fields and getRoot give direct access to the views.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CentringToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final CentringToolbar toolbar;

    @NonNull
    private final FrameLayout root;

    private ToolbarFrameLayoutBinding(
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
    public static ToolbarFrameLayoutBinding bind(@NonNull View rootView) {
        // Only the root's descendants are searched, since ViewBindings.findChildViewById looks
        // inside each child and never tests rootView itself against the id.
        int id = app.registration4.ViewIds.CONTENT_CONTAINER;
        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
            throw missingId(rootView, id);
        }

        // If the container lookup above failed, this step never runs, so a toolbar that is also
        // missing goes unreported until the container is restored.
        id = app.registration4.ViewIds.TOOLBAR;
        CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }

        // The root must be a FrameLayout. A different root type passes both lookups and then
        // throws ClassCastException here.
        return new ToolbarFrameLayoutBinding((FrameLayout) rootView, contentContainer, toolbar);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        // Looking the name up through rootView's resources uses the same resource set that the
        // layout was inflated with.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
