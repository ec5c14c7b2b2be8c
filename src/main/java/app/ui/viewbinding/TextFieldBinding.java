/*
 * Binds a labelled text input row. bind needs the label and then the text field under the given
 * view, and casts the root to LinearLayout before building the holder. The label is looked up
 * first, so a layout lacking both reports the label. Any missing child ends in a
 * NullPointerException naming its resource.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.TextFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class TextFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textFieldLabel;

    @NonNull
    public final TextFieldView textField;

    private TextFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView textFieldLabel, @NonNull TextFieldView textField) {
        this.rootView = rootView;
        this.textFieldLabel = textFieldLabel;
        this.textField = textField;
    }

    @NonNull
    public static TextFieldBinding bind(@NonNull View view) {
        // Seeded with the label's id so a missing label, which has no else branch, is reported. A
        // missing text field replaces it with textFieldId.
        int id = IdRes.textFieldLabel;
        TextView textFieldLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFieldLabel != null) {
            int textFieldId = IdRes.textField;
            TextFieldView textField = (TextFieldView) ViewBindings.findChildViewById(view, textFieldId);
            if (textField != null) {
                // The root cast happens only after both children are found, so a non-LinearLayout
                // root throws ClassCastException only on this success path.
                return new TextFieldBinding((LinearLayout) view, textFieldLabel, textField);
            }
            id = textFieldId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
