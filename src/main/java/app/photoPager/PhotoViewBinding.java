/*
 * Binds a layout whose root is a FrameLayout holding a PhotoView. inflate creates and optionally
 * attaches the layout, then hands it to bind, which fails with the resource name if the PhotoView
 * is absent.
 */
package app.photoPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.init.AppResourceIds;
import app.init.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final PhotoView photoView;

    private PhotoViewBinding(FrameLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PhotoViewBinding bind(View rootView) {
        int id = AppResourceIds.photo_view;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
        if (photoView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PhotoViewBinding((FrameLayout) rootView, photoView);
    }

    public static PhotoViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new layout root rather than
        // parent, which bind needs.
        View root = inflater.inflate(LayoutIds.photo_view_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the view is added before bind
            // runs, so a missing PhotoView still throws after attaching.
            parent.addView(root);
        }
        return bind(root);
    }
}
