package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import resourceids.ViewIds;

public final class IconTitleBinding implements k8.a_2 {
    public final ImageView icon;
    private final FrameLayout root;
    public final TextView title;

    private IconTitleBinding(FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.root = frameLayout;
        this.icon = imageView;
        this.title = textView;
    }

    /**
     * Needs a FrameLayout root with icon and title children. A null lookup throws
     * NullPointerException naming that child's resource; the root cast runs only after both
     * succeed.
     */
    public static IconTitleBinding bind(View view) {
        int id = ViewIds.iconTitleIcon;
        ImageView imageView = (ImageView) k8.b_2.a(view, id);
        if (imageView != null) {
            id = ViewIds.iconTitleTitle;
            TextView textView = (TextView) k8.b_2.a(view, id);
            if (textView != null) {
                return new IconTitleBinding((FrameLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
