/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its content frame and toolbar
 * as typed fields. The fields are looked up once, in bind. The constructor is private, so bind is
 * the only way to get an instance. bind throws a NullPointerException naming the first required
 * child it cannot find.
 */
package screen.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.zalmefen.designSystem.view.CentringToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class FrameToolbarBinding implements ViewBinding {
    private final FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public final FrameLayout content;

    /**
     * Holds the same object as root, because bind passes the cast rootView for both.
     */
    public final FrameLayout container;

    public final CentringToolbar toolbar;

    private FrameToolbarBinding(FrameLayout root, FrameLayout content, FrameLayout container,
            CentringToolbar toolbar) {
        this.root = root;
        this.content = content;
        this.container = container;
        this.toolbar = toolbar;
    }

    public static FrameToolbarBinding bind(View rootView) {
        int id = ViewIds.content;
        FrameLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // The cast runs before the toolbar lookup, so a root that is not a FrameLayout throws
            // ClassCastException here even when the toolbar is also missing.
            FrameLayout container = (FrameLayout) rootView;

            int id2 = ViewIds.toolbar;
            CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id2);
            if (toolbar != null) {
                return new FrameToolbarBinding((FrameLayout) rootView, content, container, toolbar);
            }
            // Pointing id at the toolbar makes the shared error path below name the view that was
            // actually absent.
            id = id2;
        }
        // Reached when content or toolbar is null; getResourceName turns the integer id into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
