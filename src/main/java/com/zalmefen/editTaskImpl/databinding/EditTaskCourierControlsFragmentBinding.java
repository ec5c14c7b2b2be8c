/*
 * Connects the courier controls layout to typed fields. bind takes an already inflated view, looks
 * up eight required children by ID in a fixed order, and passes them with the root to the private
 * constructor. A caller inflates the layout first, calls bind once for that tree, and then works
 * through the public fields; the object holds only references and has no behaviour beyond getRoot.
 * If any child is absent, bind stops at the first missing one and throws, so it never returns a
 * partly filled binding.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.editTaskImpl.R;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;
import com.zalmefen.editTaskImpl.android.views.SwitchWithTitleAndSubtitle;

/**
 * Binding for edit_task_courier_controls_fragment: the transport and payment choices, the description field, the parcel worth and the receipt and return switches.
 */
public final class EditTaskCourierControlsFragmentBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to LinearLayout. It stays private and is reached
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SingleSelectView transportView;

    @NonNull
    public final FieldIconDisclosureView descriptionView;

    @NonNull
    public final LinearLayout worthContainer;

    @NonNull
    public final NumberTextFieldView worthView;

    @NonNull
    public final ImageView worthInfoButton;

    @NonNull
    public final SingleSelectView paymentView;

    @NonNull
    public final SwitchWithTitleAndSubtitle receiptView;

    @NonNull
    public final SwitchWithTitleAndSubtitle returnView;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, which is
     * what makes the non-null markings hold.
     */
    private EditTaskCourierControlsFragmentBinding(@NonNull LinearLayout rootView, @NonNull SingleSelectView transportView, @NonNull FieldIconDisclosureView descriptionView, @NonNull LinearLayout worthContainer, @NonNull NumberTextFieldView worthView, @NonNull ImageView worthInfoButton, @NonNull SingleSelectView paymentView, @NonNull SwitchWithTitleAndSubtitle receiptView, @NonNull SwitchWithTitleAndSubtitle returnView) {
        this.rootView = rootView;
        this.transportView = transportView;
        this.descriptionView = descriptionView;
        this.worthContainer = worthContainer;
        this.worthView = worthView;
        this.worthInfoButton = worthInfoButton;
        this.paymentView = paymentView;
        this.receiptView = receiptView;
        this.returnView = returnView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast at the end throws ClassCastException. A child
     * found under the right ID but of another class also fails with that exception, because
     * findChildViewById returns whatever type the receiving variable asks for.
     */
    @NonNull
    public static EditTaskCourierControlsFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Every null check breaks out of this labelled block and skips the constructor, so only
        // the first absent ID is reported. For example, with paymentView and returnView both
        // missing, the message names paymentView because it is searched sixth and returnView
        // eighth.
        missingId: {
            id = R.id.transportView;
            SingleSelectView transportView = ViewBindings.findChildViewById(rootView, id);
            if (transportView == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            FieldIconDisclosureView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.worthContainer;
            LinearLayout worthContainer = ViewBindings.findChildViewById(rootView, id);
            if (worthContainer == null) {
                break missingId;
            }

            id = R.id.worthView;
            NumberTextFieldView worthView = ViewBindings.findChildViewById(rootView, id);
            if (worthView == null) {
                break missingId;
            }

            id = R.id.worthInfoButton;
            ImageView worthInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (worthInfoButton == null) {
                break missingId;
            }

            id = R.id.paymentView;
            SingleSelectView paymentView = ViewBindings.findChildViewById(rootView, id);
            if (paymentView == null) {
                break missingId;
            }

            id = R.id.receiptView;
            SwitchWithTitleAndSubtitle receiptView = ViewBindings.findChildViewById(rootView, id);
            if (receiptView == null) {
                break missingId;
            }

            id = R.id.returnView;
            SwitchWithTitleAndSubtitle returnView = ViewBindings.findChildViewById(rootView, id);
            if (returnView == null) {
                break missingId;
            }

            return new EditTaskCourierControlsFragmentBinding((LinearLayout) rootView, transportView, descriptionView, worthContainer, worthView, worthInfoButton, paymentView, receiptView, returnView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // An ID with no resource entry would make it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
