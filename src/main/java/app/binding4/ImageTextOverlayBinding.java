/*
 * Binds a small inflated layout with a FrameLayout root to its ConstraintLayout, ImageView and
 * TextView children. bind finds them in that order, throws on the first ID that is missing and
 * otherwise stores all three in final fields through the private constructor, while getRoot
 * returns the original view.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

/**
 * View binding.
 */
public final class ImageTextOverlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ImageTextOverlayBinding(
            @NonNull final FrameLayout rootLayout,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final ImageView imageView,
            @NonNull final TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * An instance only exists after all three lookups succeed, so every field is non-null from
     * construction on.
     */
    @NonNull
    public static ImageTextOverlayBinding bind(@NonNull final View view) {
        // viewId always holds the ID currently being looked up, so the throw below reports the
        // first one that was not found.
        int viewId = ViewIds.contentLayout;

        final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
        if (contentLayout != null) {
            viewId = ViewIds.imageView;

            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (imageView != null) {
                viewId = ViewIds.textView;

                final TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    // The root is cast to FrameLayout after the children are found; any other root
                    // class throws ClassCastException here.
                    return new ImageTextOverlayBinding(
                            (FrameLayout) view,
                            contentLayout,
                            imageView,
                            textView
                    );
                }
            }
        }

        // Example: if contentLayout is found but ViewIds.imageView is not, the message names
        // imageView and textView is never searched for.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }
}
