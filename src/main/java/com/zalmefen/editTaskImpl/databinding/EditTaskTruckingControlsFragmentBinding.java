/*
 * Binds a layout whose root is a LinearLayout to two FieldIconDisclosureView controls and one
 * SwitchWithTitleAndSubtitle. bind looks them up in the order disclosure, secondDisclosure,
 * subtitle and builds the holder only when all three exist. The public fields then stay non-null
 * for the holder's life, and getRoot hands back the root that was passed in.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.editTaskImpl.R;
import com.zalmefen.editTaskImpl.android.views.SwitchWithTitleAndSubtitle;

/**
 * Binding for edit_task_trucking_controls_fragment: the cargo and passengers fields and the documents switch.
 */
public final class EditTaskTruckingControlsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FieldIconDisclosureView disclosure;

    @NonNull
    public final FieldIconDisclosureView secondDisclosure;

    @NonNull
    public final SwitchWithTitleAndSubtitle subtitle;

    private EditTaskTruckingControlsFragmentBinding(@NonNull LinearLayout rootView, @NonNull FieldIconDisclosureView disclosure, @NonNull FieldIconDisclosureView secondDisclosure, @NonNull SwitchWithTitleAndSubtitle subtitle) {
        this.rootView = rootView;
        this.disclosure = disclosure;
        this.secondDisclosure = secondDisclosure;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskTruckingControlsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the throw with id still set to that view's id, so the
        // message reports the first view missing, not the whole set.
        missingId: {
            id = R.id.disclosure;
            FieldIconDisclosureView disclosure = ViewBindings.findChildViewById(rootView, id);
            if (disclosure == null) {
                break missingId;
            }

            id = R.id.secondDisclosure;
            FieldIconDisclosureView secondDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (secondDisclosure == null) {
                break missingId;
            }

            id = R.id.subtitle;
            SwitchWithTitleAndSubtitle subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException for a root of any other type.
            return new EditTaskTruckingControlsFragmentBinding((LinearLayout) rootView, disclosure, secondDisclosure, subtitle);
        }
        // getResourceName gives the full package:type/name form of the id, and that form is what
        // the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
