/*
 * Binds a ScrollView layout whose one required child is a disclosure field found under
 * ViewIds.disclosure. bind returns the binding or throws a NullPointerException carrying that id's
 * resource name.
 */
package screen.binding;

import android.view.View;
import android.widget.ScrollView;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class ScrollDisclosureBinding implements ViewBinding {
    private final ScrollView root;

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public final FieldIconDisclosureView disclosure;

    private ScrollDisclosureBinding(ScrollView root, FieldIconDisclosureView disclosure) {
        this.root = root;
        this.disclosure = disclosure;
    }

    public static ScrollDisclosureBinding bind(View rootView) {
        int id = ViewIds.disclosure;
        FieldIconDisclosureView disclosure = ViewBindings.findChildViewById(rootView, id);
        if (disclosure != null) {
            // The cast to ScrollView runs only after the child is found, so a missing disclosure
            // view is reported before any wrong root type.
            return new ScrollDisclosureBinding((ScrollView) rootView, disclosure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
