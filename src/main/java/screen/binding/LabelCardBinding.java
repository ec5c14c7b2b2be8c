/*
 * Binds a ConstraintLayout-rooted layout with one required TextView, found under ViewIds.caption
 * and exposed as label. bind either returns the binding or throws a NullPointerException naming
 * that id.
 */
package screen.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class LabelCardBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView label;

    private LabelCardBinding(ConstraintLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    public static LabelCardBinding bind(View rootView) {
        int id = ViewIds.caption;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            // The root is cast only after the lookup succeeds, so a missing caption is reported
            // before any ClassCastException for a wrong root type.
            return new LabelCardBinding((ConstraintLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * need no cast.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
