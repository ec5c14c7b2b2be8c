/*
 * Binds a vertical LinearLayout that holds two single-select fields and one multi-select field.
 * bind finds the start selector first, then the end selector, then the multi-select. It throws a
 * NullPointerException naming the first id it cannot find, and only then casts the root and calls
 * the private constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.registration4.res;
import com.zalmefen.editTaskImpl.android.views.MultiSelectView;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class SelectFieldsBinding implements ViewBinding {
    @NonNull
    public final MultiSelectView multiSelect;

    @NonNull
    public final SingleSelectView endSelect;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SingleSelectView startSelect;

    private SelectFieldsBinding(
            @NonNull LinearLayout root,
            @NonNull SingleSelectView startSelect,
            @NonNull SingleSelectView endSelect,
            @NonNull MultiSelectView multiSelect
    ) {
        this.root = root;
        this.startSelect = startSelect;
        this.endSelect = endSelect;
        this.multiSelect = multiSelect;
    }

    @NonNull
    public static SelectFieldsBinding bind(@NonNull View rootView) {
        // The start and end fields share the SingleSelectView type, so only their ids tell them
        // apart. Reading the wrong id would still compile and cast without error.
        int id = app.registration4.ViewIds.START_SELECT;
        SingleSelectView startSelect = (SingleSelectView) ViewBindings.findChildViewById(rootView, id);
        if (startSelect == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.END_SELECT;
        SingleSelectView endSelect = (SingleSelectView) ViewBindings.findChildViewById(rootView, id);
        if (endSelect == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.MULTI_SELECT;
        MultiSelectView multiSelect = (MultiSelectView) ViewBindings.findChildViewById(rootView, id);
        if (multiSelect == null) {
            throw missingId(rootView, id);
        }

        // Casting to LinearLayout means the layout's root must be a LinearLayout or a subclass of
        // it. Any other type throws ClassCastException after all three lookups have passed.
        return new SelectFieldsBinding((LinearLayout) rootView, startSelect, endSelect, multiSelect);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        // The message has a fixed prefix followed by the resource name, so it reads, for example,
        // "Missing required view with ID: " and then the package:type/entry of the id.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
