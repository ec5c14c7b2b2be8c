/*
 * Binds a FrameLayout layout to its content container and centring toolbar. bind resolves both
 * children by id, checks each for null, and stores them with the root in final fields. Any later
 * use reads those fields without searching the tree again.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.registration4.res;
import com.zalmefen.designSystem.view.CentringToolbar;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class CentringToolbarLayoutBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final CentringToolbar toolbar;

    @NonNull
    private final FrameLayout root;

    private CentringToolbarLayoutBinding2(
            @NonNull FrameLayout root,
            @NonNull FrameLayout contentContainer,
            @NonNull CentringToolbar toolbar
    ) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CentringToolbarLayoutBinding2 bind(@NonNull View rootView) {
        // The container is checked before the toolbar, so when both are absent the exception names
        // only the container's id.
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

        return new CentringToolbarLayoutBinding2((FrameLayout) rootView, contentContainer, toolbar);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message. An id the resources do not know makes it throw Resources.NotFoundException
        // instead of returning the NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
