/*
 * Binds a layout whose LinearLayout root holds three FieldIconDisclosureView fields, two
 * SingleSelectView selectors and one MultiSelectView. bind looks them up by id in the order field,
 * single select, field, single select, multi select, field. It stops at the first absent view and
 * reports it by resource name in a NullPointerException; otherwise the private constructor stores
 * them all.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.editTaskImpl.android.views.MultiSelectView;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;

import app.registration4.ViewIds;

public final class SelectFieldsBinding2 implements ViewBinding {
    @NonNull
    public final FieldIconDisclosureView firstField;
    @NonNull
    public final SingleSelectView firstSelect;
    @NonNull
    public final FieldIconDisclosureView secondField;
    @NonNull
    public final SingleSelectView secondSelect;
    @NonNull
    public final MultiSelectView multiSelect;
    @NonNull
    public final FieldIconDisclosureView thirdField;
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Several parameters share a type, so the order bind passes them in is the only thing keeping
     * firstSelect and secondSelect, or the three fields, from being bound crosswise.
     */
    private SelectFieldsBinding2(
            @NonNull LinearLayout rootView,
            @NonNull FieldIconDisclosureView firstField,
            @NonNull SingleSelectView firstSelect,
            @NonNull FieldIconDisclosureView secondField,
            @NonNull SingleSelectView secondSelect,
            @NonNull MultiSelectView multiSelect,
            @NonNull FieldIconDisclosureView thirdField) {
        this.rootView = rootView;
        this.firstField = firstField;
        this.firstSelect = firstSelect;
        this.secondField = secondField;
        this.secondSelect = secondSelect;
        this.multiSelect = multiSelect;
        this.thirdField = thirdField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectFieldsBinding2 bind(@NonNull View rootView) {
        // Updated before each lookup so that the throw after the labeled block can name the view
        // that was missing. For example, a missing MULTI_SELECT view leaves id at
        // ViewIds.MULTI_SELECT and skips the third field lookup.
        int id;
        missingId: {
            id = ViewIds.SELECT_FIRST_FIELD;
            FieldIconDisclosureView firstField = ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }
            id = ViewIds.FIRST_SELECT;
            SingleSelectView firstSelect = ViewBindings.findChildViewById(rootView, id);
            if (firstSelect == null) {
                break missingId;
            }
            id = ViewIds.SELECT_SECOND_FIELD;
            FieldIconDisclosureView secondField = ViewBindings.findChildViewById(rootView, id);
            if (secondField == null) {
                break missingId;
            }
            id = ViewIds.SECOND_SELECT;
            SingleSelectView secondSelect = ViewBindings.findChildViewById(rootView, id);
            if (secondSelect == null) {
                break missingId;
            }
            id = ViewIds.MULTI_SELECT;
            MultiSelectView multiSelect = ViewBindings.findChildViewById(rootView, id);
            if (multiSelect == null) {
                break missingId;
            }
            id = ViewIds.SELECT_THIRD_FIELD;
            FieldIconDisclosureView thirdField = ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }
            // Only reached once all six children exist; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new SelectFieldsBinding2((LinearLayout) rootView, firstField, firstSelect,
                    secondField, secondSelect, multiSelect, thirdField);
        }
        // The message names only the first missing child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
