/*
 * Binds a layout whose only view is a TextView, so root and text are the same object and bind does
 * no child lookup.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {

    private final TextView root;
    public final TextView text;

    private SimpleTextBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static SimpleTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException; a null root was
        // already rejected above with the message rootView.
        TextView root = (TextView) rootView;
        return new SimpleTextBinding(root, root);
    }
}
