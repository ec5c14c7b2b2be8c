/*
 * Binds a LinearLayout holding an image and a text found under ViewIds.iconImage and
 * ViewIds.iconText. The root is also exposed as container.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resourceids.ViewIds;

public final class IconTextBinding implements k8.a_2 {
    public final LinearLayout container;
    public final ImageView icon;
    private final LinearLayout root;
    public final TextView text;

    private IconTextBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, TextView textView) {
        this.root = linearLayout;
        this.container = linearLayout2;
        this.icon = imageView;
        this.text = textView;
    }

    public static IconTextBinding bind(View view) {
        // The root is cast before any lookup, so a root of the wrong type fails at once with
        // ClassCastException.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = ViewIds.iconImage;
        ImageView imageView = (ImageView) k8.b_2.a(view, id);
        if (imageView != null) {
            id = ViewIds.iconText;
            TextView textView = (TextView) k8.b_2.a(view, id);
            if (textView != null) {
                // The same LinearLayout fills both root and container.
                return new IconTextBinding(linearLayout, linearLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
