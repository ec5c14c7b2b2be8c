/*
 * Binds a LinearLayout-rooted layout with a content FrameLayout and a toolbar, with no separate
 * container field. bind checks content first, then toolbar, and casts the root only once both are
 * found.
 */
package screen.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalmefen.designSystem.view.CentringToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class LinearToolbarBinding implements ViewBinding {
    private final LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public final FrameLayout content;

    public final CentringToolbar toolbar;

    private LinearToolbarBinding(LinearLayout root, FrameLayout content,
            CentringToolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    /**
     * Lookups search under rootView; if both children are missing, the exception names content,
     * because that check runs first and the toolbar is never searched.
     */
    public static LinearToolbarBinding bind(View rootView) {
        int id = ViewIds.content;
        FrameLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            int id2 = ViewIds.toolbar;
            CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id2);
            if (toolbar != null) {
                return new LinearToolbarBinding((LinearLayout) rootView, content, toolbar);
            }
            // Reassigning id lets the single throw below report the toolbar's resource name
            // instead of the content's.
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
