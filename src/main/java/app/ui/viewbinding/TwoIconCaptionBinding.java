/*
 * Binds a ConstraintLayout holding a start icon, an end icon and a caption. The root is exposed
 * again as content.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resourceids.ViewIds;

public final class TwoIconCaptionBinding implements androidx.viewbinding.ViewBinding {
    public final TextView caption;
    public final ConstraintLayout content;
    public final ImageView endIcon;
    private final ConstraintLayout root;
    public final ImageView startIcon;

    private TwoIconCaptionBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView) {
        this.root = constraintLayout;
        this.startIcon = imageView;
        this.endIcon = imageView2;
        this.content = constraintLayout2;
        this.caption = textView;
    }

    /**
     * Lookups run start icon, end icon, caption, each searching beneath the root. id tracks the
     * current lookup, so the exception names the first one that is missing.
     */
    public static TwoIconCaptionBinding bind(View view) {
        int id = ViewIds.twoIconStartIcon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.twoIconEndIcon;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                // The root is cast after both icons were found but before the caption lookup. A
                // wrong root type is therefore reported ahead of a missing caption.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = ViewIds.twoIconCaption;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The same ConstraintLayout fills both root and content.
                    return new TwoIconCaptionBinding(constraintLayout, imageView, imageView2, constraintLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
