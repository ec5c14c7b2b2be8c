package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.designSystem.view.NumberTextFieldView;

import resourceids.ViewIds;

public final class NumberFieldBinding implements k8.a_2 {
    public final TextView hint;
    public final NumberTextFieldView numberField;
    private final LinearLayout root;

    private NumberFieldBinding(LinearLayout linearLayout, NumberTextFieldView numberTextFieldView, TextView textView) {
        this.root = linearLayout;
        this.numberField = numberTextFieldView;
        this.hint = textView;
    }

    /**
     * Needs a LinearLayout root with the number field and hint. The first null lookup throws
     * naming its resource; the root cast happens only after both are found.
     */
    public static NumberFieldBinding bind(View view) {
        int id = ViewIds.numberField;
        NumberTextFieldView numberTextFieldView = (NumberTextFieldView) k8.b_2.a(view, id);
        if (numberTextFieldView != null) {
            id = ViewIds.numberFieldHint;
            TextView textView = (TextView) k8.b_2.a(view, id);
            if (textView != null) {
                return new NumberFieldBinding((LinearLayout) view, numberTextFieldView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
