package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;

import resourceids.ViewIds;

public final class DisclosureBinding implements k8.a_2 {
    public final FieldIconDisclosureView disclosure;
    private final LinearLayout root;

    private DisclosureBinding(LinearLayout linearLayout, FieldIconDisclosureView fieldIconDisclosureView) {
        this.root = linearLayout;
        this.disclosure = fieldIconDisclosureView;
    }

    /**
     * Needs a LinearLayout root with the disclosure child. A null lookup throws
     * NullPointerException naming the id; a wrong root type throws ClassCastException after the
     * lookup.
     */
    public static DisclosureBinding bind(View view) {
        int id = ViewIds.disclosure;
        FieldIconDisclosureView fieldIconDisclosureView = (FieldIconDisclosureView) k8.b_2.a(view, id);
        if (fieldIconDisclosureView != null) {
            return new DisclosureBinding((LinearLayout) view, fieldIconDisclosureView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
