/*
 * Binds a layout whose root is a LinearLayout to one MultiSelectView and two SingleSelectView
 * children. bind finds each child in a fixed order and builds the holder only when all three are
 * present. Callers then take the controls from the public fields and the root from getRoot.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.editTaskImpl.R;
import com.zalmefen.editTaskImpl.android.views.MultiSelectView;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;

/**
 * Binding for edit_task_renew_controls_fragment: the repair multi choice and the lock and lock type choices.
 */
public final class EditTaskRenewControlsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiSelectView remontControl;

    @NonNull
    public final SingleSelectView lockControl;

    @NonNull
    public final SingleSelectView lockTypeControl;

    private EditTaskRenewControlsFragmentBinding(@NonNull LinearLayout rootView, @NonNull MultiSelectView remontControl, @NonNull SingleSelectView lockControl, @NonNull SingleSelectView lockTypeControl) {
        this.rootView = rootView;
        this.remontControl = remontControl;
        this.lockControl = lockControl;
        this.lockTypeControl = lockTypeControl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskRenewControlsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block straight to the throw below, with id
        // still naming the view that was missing, so the checks need no nesting.
        missingId: {
            id = R.id.remontControl;
            // ViewBindings.findChildViewById searches only the root's children, not the root
            // itself, so a root that carried this id would not count as the control.
            MultiSelectView remontControl = ViewBindings.findChildViewById(rootView, id);
            if (remontControl == null) {
                break missingId;
            }

            id = R.id.lockControl;
            SingleSelectView lockControl = ViewBindings.findChildViewById(rootView, id);
            if (lockControl == null) {
                break missingId;
            }

            id = R.id.lockTypeControl;
            SingleSelectView lockTypeControl = ViewBindings.findChildViewById(rootView, id);
            if (lockTypeControl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new EditTaskRenewControlsFragmentBinding((LinearLayout) rootView, remontControl, lockControl, lockTypeControl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
