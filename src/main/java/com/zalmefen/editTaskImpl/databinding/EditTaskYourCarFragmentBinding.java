/*
 * Binds a layout whose root is a FrameLayout to a ScrollView, four FieldIconDisclosureView fields
 * and a FrameLayout container. bind works in two passes: it first checks that every id resolves
 * and throws on the first one that does not, then looks each id up a second time to fill the
 * constructor. Because the check comes first, no holder is ever made with a null field.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.editTaskImpl.R;

/**
 * Binding for edit_task_your_car_fragment: the four car fields in the scroll view and the
 * progress container.
 */
public final class EditTaskYourCarFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FieldIconDisclosureView firstField;

    @NonNull
    public final FieldIconDisclosureView secondField;

    @NonNull
    public final FieldIconDisclosureView thirdField;

    @NonNull
    public final FieldIconDisclosureView fourthField;

    @NonNull
    public final FrameLayout frameContainer;

    private EditTaskYourCarFragmentBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView,
            @NonNull FieldIconDisclosureView firstField, @NonNull FieldIconDisclosureView secondField,
            @NonNull FieldIconDisclosureView thirdField, @NonNull FieldIconDisclosureView fourthField,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskYourCarFragmentBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.scrollView, R.id.firstField, R.id.secondField, R.id.thirdField, R.id.fourthField,
                R.id.frameContainer};
        // The ids are tried in array order, so the message names the earliest missing one; for
        // example, with only thirdField and frameContainer absent, it names thirdField.
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // findViewById also matches the root itself and takes each field's type from the
        // constructor parameter, so a view with the right id but the wrong type fails here with
        // ClassCastException after the null check has passed.
        return new EditTaskYourCarFragmentBinding((FrameLayout) rootView, rootView.findViewById(R.id.scrollView),
                rootView.findViewById(R.id.firstField), rootView.findViewById(R.id.secondField),
                rootView.findViewById(R.id.thirdField), rootView.findViewById(R.id.fourthField),
                rootView.findViewById(R.id.frameContainer));
    }
}
