/*
 * Binds the image viewer layout by looking up a PhotoView and a CentringToolbar under the given
 * root view and keeping them together with that root as a LinearLayout. bind is the only way to
 * create an instance.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalmefen.designSystem.view.CentringToolbar;

import app.avatarview.registration.ViewIdConstants;

public final class ImageViewerBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final PhotoView photoView;

    public final CentringToolbar toolbar;

    private ImageViewerBinding(LinearLayout rootLayout, PhotoView photoView,
            CentringToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ImageViewerBinding bind(View view) {
        // id is reassigned before each lookup so that the exception below names the first view
        // that was not found.
        int id = ViewIdConstants.photoView;
        PhotoView photoView = ViewBindings.findChildViewById(view, id);
        if (photoView != null) {
            id = ViewIdConstants.toolbar;
            CentringToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                // The root view itself is cast, so bind throws a ClassCastException if the passed
                // view is not a LinearLayout.
                return new ImageViewerBinding((LinearLayout) view, photoView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
