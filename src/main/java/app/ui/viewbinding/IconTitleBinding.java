/*
 * Binds a FrameLayout root to its required icon ImageView and title TextView, and returns the root
 * from getRoot().
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import resourceids.ViewIds;

public final class IconTitleBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView icon;
    private final FrameLayout root;
    public final TextView title;

    private IconTitleBinding(FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.root = frameLayout;
        this.icon = imageView;
        this.title = textView;
    }

    /**
     * Looks up the icon first, then the title. id holds whichever lookup failed, so the
     * NullPointerException names it. The FrameLayout cast only runs after both children were
     * found.
     */
    public static IconTitleBinding bind(View view) {
        int id = ViewIds.iconTitleIcon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.iconTitleTitle;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new IconTitleBinding((FrameLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
