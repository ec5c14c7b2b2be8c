/*
 * Binds a layout whose root is a LinearLayout to four controls: two FieldIconDisclosureView
 * fields, a SingleSelectView and a NumberTextFieldView. bind resolves them in the order duration,
 * location, regularity, age and returns a holder only when all four are found, so code using the
 * fields never has to check for null. The teaching controls fragment reaches these views through
 * the public fields and the LinearLayout through getRoot.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.editTaskImpl.R;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;

/**
 * Binding for edit_task_teaching_controls_fragment: the duration and location fields, the regularity choice and the age field.
 */
public final class EditTaskTeachingControlsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FieldIconDisclosureView durationField;

    @NonNull
    public final FieldIconDisclosureView locationField;

    @NonNull
    public final SingleSelectView regularitySelect;

    @NonNull
    public final NumberTextFieldView ageField;

    private EditTaskTeachingControlsFragmentBinding(@NonNull LinearLayout rootView, @NonNull FieldIconDisclosureView durationField, @NonNull FieldIconDisclosureView locationField, @NonNull SingleSelectView regularitySelect, @NonNull NumberTextFieldView ageField) {
        this.rootView = rootView;
        this.durationField = durationField;
        this.locationField = locationField;
        this.regularitySelect = regularitySelect;
        this.ageField = ageField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskTeachingControlsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the constructor and lands on the throw, with id holding
        // the last id tried; for example, if durationField and locationField are found but
        // regularitySelect is not, the message names regularitySelect.
        missingId: {
            id = R.id.durationField;
            // The generic findChildViewById takes its view type from the variable, so a child with
            // this id but another type fails with ClassCastException rather than the missing-view
            // error.
            FieldIconDisclosureView durationField = ViewBindings.findChildViewById(rootView, id);
            if (durationField == null) {
                break missingId;
            }

            id = R.id.locationField;
            FieldIconDisclosureView locationField = ViewBindings.findChildViewById(rootView, id);
            if (locationField == null) {
                break missingId;
            }

            id = R.id.regularitySelect;
            SingleSelectView regularitySelect = ViewBindings.findChildViewById(rootView, id);
            if (regularitySelect == null) {
                break missingId;
            }

            id = R.id.ageField;
            NumberTextFieldView ageField = ViewBindings.findChildViewById(rootView, id);
            if (ageField == null) {
                break missingId;
            }

            return new EditTaskTeachingControlsFragmentBinding((LinearLayout) rootView, durationField, locationField, regularitySelect, ageField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
