/*
 * Binds a date range row. bind fetches the first date field, the label text and the second date
 * field in that order, then wraps them with the root cast to LinearLayout. Both date fields share
 * one view type but have distinct ids, so each is looked up and stored separately. The first
 * absent child stops the chain, and its id goes into the thrown message.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.DateFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class DateRangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DateFieldView firstDateField;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final DateFieldView secondDateField;

    private DateRangeBinding(@NonNull LinearLayout rootView, @NonNull DateFieldView firstDateField, @NonNull TextView labelText, @NonNull DateFieldView secondDateField) {
        this.rootView = rootView;
        this.firstDateField = firstDateField;
        this.labelText = labelText;
        this.secondDateField = secondDateField;
    }

    @NonNull
    public static DateRangeBinding bind(@NonNull View view) {
        // For example, if firstDateField and labelText are present but secondDateField is not, id
        // becomes IdRes.secondDateField and the message names that resource.
        int id = IdRes.firstDateField;
        DateFieldView firstDateField = (DateFieldView) ViewBindings.findChildViewById(view, id);
        if (firstDateField != null) {
            int labelTextId = IdRes.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, labelTextId);
            if (labelText != null) {
                int secondDateFieldId = IdRes.secondDateField;
                DateFieldView secondDateField = (DateFieldView) ViewBindings.findChildViewById(view, secondDateFieldId);
                if (secondDateField != null) {
                    // The root cast runs only on success, so a LinearLayout mismatch surfaces as
                    // ClassCastException only when all three children exist.
                    return new DateRangeBinding((LinearLayout) view, firstDateField, labelText, secondDateField);
                }
                id = secondDateFieldId;
            } else {
                id = labelTextId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
