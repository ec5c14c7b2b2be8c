/*
 * Binds a layout whose one required child is a multiline text field. bind looks it up under the
 * given view and either returns the holder or throws a NullPointerException whose message carries
 * the field's resource name. The root is stored as an uncast View.
 */
package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.MultilineTextFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class MultilineFieldBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MultilineTextFieldView multilineField;

    private MultilineFieldBinding(@NonNull View rootView, @NonNull MultilineTextFieldView multilineField) {
        this.rootView = rootView;
        this.multilineField = multilineField;
    }

    @NonNull
    public static MultilineFieldBinding bind(@NonNull View view) {
        int id = IdRes.multilineField;
        // The cast is checked only at run time, so a child with this id but another type raises
        // ClassCastException rather than the NullPointerException below.
        MultilineTextFieldView multilineField = (MultilineTextFieldView) ViewBindings.findChildViewById(view, id);
        if (multilineField != null) {
            return new MultilineFieldBinding(view, multilineField);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
