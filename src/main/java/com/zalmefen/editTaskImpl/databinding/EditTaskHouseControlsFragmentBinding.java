/*
 * Binds the house controls layout. bind searches the given root for six required children in a
 * fixed order, stores them with the root, and returns the holder; getRoot exposes the root for
 * adding to a parent. The first missing ID stops binding with an exception, so every field of a
 * returned instance is set, and the class keeps no other state.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.editTaskImpl.R;
import com.zalmefen.editTaskImpl.android.views.MultiSelectView;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;

/**
 * Binding for edit_task_house_controls_fragment: the lodging, periodicity and windows fields, the services multi choice and the two choices of the object and place.
 */
public final class EditTaskHouseControlsFragmentBinding implements ViewBinding {
    /**
     * The LinearLayout root passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FieldIconDisclosureView firstField;

    @NonNull
    public final FieldIconDisclosureView secondField;

    @NonNull
    public final MultiSelectView multiSelect;

    @NonNull
    public final FieldIconDisclosureView thirdField;

    @NonNull
    public final SingleSelectView firstSelect;

    @NonNull
    public final SingleSelectView secondSelect;

    /**
     * firstField, secondField and thirdField share one class, as do firstSelect and secondSelect.
     * Their positions here must match the constructor call in bind, because the compiler cannot
     * catch a swap between same-typed arguments.
     */
    private EditTaskHouseControlsFragmentBinding(@NonNull LinearLayout rootView, @NonNull FieldIconDisclosureView firstField, @NonNull FieldIconDisclosureView secondField, @NonNull MultiSelectView multiSelect, @NonNull FieldIconDisclosureView thirdField, @NonNull SingleSelectView firstSelect, @NonNull SingleSelectView secondSelect) {
        this.rootView = rootView;
        this.firstField = firstField;
        this.secondField = secondField;
        this.multiSelect = multiSelect;
        this.thirdField = thirdField;
        this.firstSelect = firstSelect;
        this.secondSelect = secondSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout whose descendants carry all six IDs. A child of the wrong
     * class fails with ClassCastException at its assignment.
     */
    @NonNull
    public static EditTaskHouseControlsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // If multiSelect is missing, the block exits at the third lookup with id set to
        // R.id.multiSelect, and thirdField, firstSelect and secondSelect are never searched.
        missingId: {
            id = R.id.firstField;
            FieldIconDisclosureView firstField = ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }

            id = R.id.secondField;
            FieldIconDisclosureView secondField = ViewBindings.findChildViewById(rootView, id);
            if (secondField == null) {
                break missingId;
            }

            id = R.id.multiSelect;
            MultiSelectView multiSelect = ViewBindings.findChildViewById(rootView, id);
            if (multiSelect == null) {
                break missingId;
            }

            id = R.id.thirdField;
            FieldIconDisclosureView thirdField = ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }

            id = R.id.firstSelect;
            SingleSelectView firstSelect = ViewBindings.findChildViewById(rootView, id);
            if (firstSelect == null) {
                break missingId;
            }

            id = R.id.secondSelect;
            SingleSelectView secondSelect = ViewBindings.findChildViewById(rootView, id);
            if (secondSelect == null) {
                break missingId;
            }

            // Cast of the root runs only here, after every child was found.
            return new EditTaskHouseControlsFragmentBinding((LinearLayout) rootView, firstField, secondField, multiSelect, thirdField, firstSelect, secondSelect);
        }
        // getResourceName gives the readable name of the failed ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
