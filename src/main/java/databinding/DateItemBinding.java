/*
 * Wraps one inflated wheel row. bind finds the row's text view and returns it with the root, or
 * throws naming the missing id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/** Binding of one row of DatePickerView's wheels: its text. */
public final class DateItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView pdItemText;

    private DateItemBinding(@NonNull View rootView, @NonNull TextView pdItemText) {
        this.rootView = rootView;
        this.pdItemText = pdItemText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DateItemBinding bind(@NonNull View rootView) {
        int id = R.id.pdItemText;
        TextView pdItemText = ViewBindings.findChildViewById(rootView, id);
        // A null lookup means the inflated row has no view with this id, so the binding cannot be
        // built.
        if (pdItemText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No cast is made, so the root may be any View type.
        return new DateItemBinding(rootView, pdItemText);
    }
}
