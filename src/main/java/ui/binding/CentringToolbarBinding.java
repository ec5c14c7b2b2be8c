/*
 * Holds typed references to the content container and centring toolbar inside a FrameLayout, so
 * callers look each view up once instead of on every use. The static bind method is the only way
 * to get an instance. It finds each child by id, stops with a named exception on the first one
 * that is missing, and then passes the views to the private constructor. getRoot returns the same
 * outer FrameLayout that bind received.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CentringToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CentringToolbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final CentringToolbar toolbar;

    @NonNull
    private final FrameLayout root;

    private CentringToolbarBinding(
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
    public static CentringToolbarBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches inside each child of rootView and never matches
        // rootView itself, so the root cannot satisfy this lookup by carrying the id.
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

        // The cast runs only after both lookups succeed, so a root that is not a FrameLayout fails
        // with ClassCastException rather than with the missing-view message.
        return new CentringToolbarBinding((FrameLayout) rootView, contentContainer, toolbar);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
