/*
 * Binds a LinearLayout root to four children: three FieldIconDisclosureViews and one
 * NumberTextFieldView. bind looks them up in a fixed order and either returns a binding with every
 * field set or throws, naming the first missing view. The private constructor leaves bind as the
 * only way to get an instance.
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

/**
 * Binding for edit_task_auto_controls_fragment: the car, mileage, maintenance and wheels fields.
 */
public final class EditTaskAutoControlsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FieldIconDisclosureView thirdField;

    @NonNull
    public final NumberTextFieldView numberField;

    @NonNull
    public final FieldIconDisclosureView firstField;

    @NonNull
    public final FieldIconDisclosureView secondField;

    private EditTaskAutoControlsFragmentBinding(@NonNull LinearLayout rootView, @NonNull FieldIconDisclosureView thirdField, @NonNull NumberTextFieldView numberField, @NonNull FieldIconDisclosureView firstField, @NonNull FieldIconDisclosureView secondField) {
        this.rootView = rootView;
        this.thirdField = thirdField;
        this.numberField = numberField;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskAutoControlsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order is thirdField, numberField, firstField, secondField, not the order
            // the names suggest, and it decides which ID is reported. If firstField and thirdField
            // are both absent, the message names thirdField, because it is searched first.
            id = R.id.thirdField;
            FieldIconDisclosureView thirdField = ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }

            id = R.id.numberField;
            NumberTextFieldView numberField = ViewBindings.findChildViewById(rootView, id);
            if (numberField == null) {
                break missingId;
            }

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

            // rootView is cast to LinearLayout only after all four lookups succeed, so a different
            // root type throws ClassCastException here rather than the missing-view exception.
            return new EditTaskAutoControlsFragmentBinding((LinearLayout) rootView, thirdField, numberField, firstField, secondField);
        }
        // Reached only through a break; getResourceName turns the stored id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
