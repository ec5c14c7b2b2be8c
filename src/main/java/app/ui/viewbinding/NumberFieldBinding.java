/*
 * Binds a LinearLayout that holds a required NumberTextFieldView and a required hint TextView.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.designSystem.view.NumberTextFieldView;

import resourceids.ViewIds;

public final class NumberFieldBinding implements androidx.viewbinding.ViewBinding {
    public final TextView hint;
    public final NumberTextFieldView numberField;
    private final LinearLayout root;

    private NumberFieldBinding(LinearLayout linearLayout, NumberTextFieldView numberTextFieldView, TextView textView) {
        this.root = linearLayout;
        this.numberField = numberTextFieldView;
        this.hint = textView;
    }

    /**
     * Resolves the number field before the hint. When either is missing, the NullPointerException
     * carries that id's resource name, and getResourceName throws Resources.NotFoundException if
     * the id has no entry. The LinearLayout cast happens last.
     */
    public static NumberFieldBinding bind(View view) {
        int id = ViewIds.numberField;
        NumberTextFieldView numberTextFieldView = (NumberTextFieldView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (numberTextFieldView != null) {
            id = ViewIds.numberFieldHint;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new NumberFieldBinding((LinearLayout) view, numberTextFieldView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
