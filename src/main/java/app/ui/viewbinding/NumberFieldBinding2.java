/*
 * Binds a number input row. bind needs the number field and then its label under the given view,
 * and casts the root to LinearLayout before building the holder. The field is looked up before the
 * label, so a layout lacking both reports the number field.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.NumberTextFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class NumberFieldBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberTextFieldView numberField;

    @NonNull
    public final TextView numberFieldLabel;

    private NumberFieldBinding2(@NonNull LinearLayout rootView, @NonNull NumberTextFieldView numberField, @NonNull TextView numberFieldLabel) {
        this.rootView = rootView;
        this.numberField = numberField;
        this.numberFieldLabel = numberFieldLabel;
    }

    @NonNull
    public static NumberFieldBinding2 bind(@NonNull View view) {
        int id = IdRes.numberField;
        NumberTextFieldView numberField = (NumberTextFieldView) ViewBindings.findChildViewById(view, id);
        if (numberField != null) {
            int numberFieldLabelId = IdRes.numberFieldLabel;
            TextView numberFieldLabel = (TextView) ViewBindings.findChildViewById(view, numberFieldLabelId);
            if (numberFieldLabel != null) {
                // The root cast happens only here, after both children are found. A missing child
                // therefore throws NullPointerException even when the root is not a LinearLayout.
                return new NumberFieldBinding2((LinearLayout) view, numberField, numberFieldLabel);
            }
            // Replaces the seeded IdRes.numberField so the message names the label, the only
            // lookup that failed.
            id = numberFieldLabelId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
