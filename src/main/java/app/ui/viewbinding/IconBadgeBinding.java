/*
 * Binds a FrameLayout row holding an icon, a title, an arrow and a badge, all required. bind()
 * looks them up in that order and reports the first missing one by resource name. getRoot()
 * returns the FrameLayout that was passed in.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import resourceids.ViewIds;

public final class IconBadgeBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView arrow;
    public final ImageView badge;
    public final ImageView icon;
    private final FrameLayout root;
    public final TextView title;

    private IconBadgeBinding(FrameLayout frameLayout, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3) {
        this.root = frameLayout;
        this.icon = imageView;
        this.title = textView;
        this.arrow = imageView2;
        this.badge = imageView3;
    }

    /**
     * findChildViewById searches the views beneath the given root, so each lookup must match a
     * descendant. If any one returns null, id still holds that lookup's id for the exception
     * message.
     */
    public static IconBadgeBinding bind(View view) {
        int id = ViewIds.iconBadgeIcon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.iconBadgeTitle;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.iconBadgeArrow;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = ViewIds.iconBadgeBadge;
                    ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        // The FrameLayout cast is done last, so a wrong root type is only detected
                        // after all four children were found.
                        return new IconBadgeBinding((FrameLayout) view, imageView, textView, imageView2, imageView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
