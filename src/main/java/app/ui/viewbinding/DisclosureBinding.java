/*
 * Binds a LinearLayout root to the one FieldIconDisclosureView it must contain. Instances come
 * only from bind(), because the constructor is private.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;

import resourceids.ViewIds;

public final class DisclosureBinding implements androidx.viewbinding.ViewBinding {
    public final FieldIconDisclosureView disclosure;
    private final LinearLayout root;

    private DisclosureBinding(LinearLayout linearLayout, FieldIconDisclosureView fieldIconDisclosureView) {
        this.root = linearLayout;
        this.disclosure = fieldIconDisclosureView;
    }

    /**
     * Searches beneath the root for ViewIds.disclosure. If nothing is found, it throws a
     * NullPointerException naming that resource. A root that is not a LinearLayout fails the cast
     * with ClassCastException.
     */
    public static DisclosureBinding bind(View view) {
        int id = ViewIds.disclosure;
        FieldIconDisclosureView fieldIconDisclosureView = (FieldIconDisclosureView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (fieldIconDisclosureView != null) {
            return new DisclosureBinding((LinearLayout) view, fieldIconDisclosureView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
