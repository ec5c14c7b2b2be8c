/*
 * Binds a FrameLayout root to sixteen children: a NestedScrollView, a FrameLayout, four
 * NumberTextFieldViews, two SwitchWithTitleViews, four LinearLayouts and four
 * FieldIconDisclosureViews. bind looks them up one at a time, with IDs taken from ViewIds rather
 * than an R class, and returns a binding only when all sixteen are found. The first absent view in
 * lookup order is named in a NullPointerException, and the views after it are not searched.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.registration4.ViewIds;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.editTaskImpl.android.views.SwitchWithTitleView;

/**
 * Binding for edit_task_cargo_parameters_fragment: the weight and size fields, the sizes and
 * loading switches, the floor and lift fields of loading and unloading, and the progress frame.
 */
public final class EditTaskCargoParametersFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * switchLayout is a FrameLayout, checked right after scrollView; it is not one of the two
     * SwitchWithTitleView fields.
     */
    @NonNull
    public final FrameLayout switchLayout;

    @NonNull
    public final NumberTextFieldView thirdNumberField;

    @NonNull
    public final SwitchWithTitleView secondSwitch;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final NumberTextFieldView secondNumberField;

    @NonNull
    public final NumberTextFieldView fourthNumberField;

    @NonNull
    public final NumberTextFieldView firstNumberField;

    @NonNull
    public final SwitchWithTitleView firstSwitch;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final FieldIconDisclosureView firstDisclosure;

    @NonNull
    public final FieldIconDisclosureView secondDisclosure;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final FieldIconDisclosureView thirdDisclosure;

    @NonNull
    public final FieldIconDisclosureView fourthDisclosure;

    private EditTaskCargoParametersFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull FrameLayout switchLayout,
            @NonNull NumberTextFieldView thirdNumberField,
            @NonNull SwitchWithTitleView secondSwitch,
            @NonNull LinearLayout thirdLayout,
            @NonNull NumberTextFieldView secondNumberField,
            @NonNull NumberTextFieldView fourthNumberField,
            @NonNull NumberTextFieldView firstNumberField,
            @NonNull SwitchWithTitleView firstSwitch,
            @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout firstLayout,
            @NonNull FieldIconDisclosureView firstDisclosure,
            @NonNull FieldIconDisclosureView secondDisclosure,
            @NonNull LinearLayout fourthLayout,
            @NonNull FieldIconDisclosureView thirdDisclosure,
            @NonNull FieldIconDisclosureView fourthDisclosure) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.switchLayout = switchLayout;
        this.thirdNumberField = thirdNumberField;
        this.secondSwitch = secondSwitch;
        this.thirdLayout = thirdLayout;
        this.secondNumberField = secondNumberField;
        this.fourthNumberField = fourthNumberField;
        this.firstNumberField = firstNumberField;
        this.firstSwitch = firstSwitch;
        this.secondLayout = secondLayout;
        this.firstLayout = firstLayout;
        this.firstDisclosure = firstDisclosure;
        this.secondDisclosure = secondDisclosure;
        this.fourthLayout = fourthLayout;
        this.thirdDisclosure = thirdDisclosure;
        this.fourthDisclosure = fourthDisclosure;
    }

    /**
     * Returns the same FrameLayout that bind received and cast, so it is the view the caller
     * passed in, not a new one.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskCargoParametersFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is scrollView, switchLayout, then the fields in an order that does not
        // follow their first-to-fourth names (thirdNumberField before firstNumberField,
        // firstLayout after secondLayout), and that order alone decides which ID a failure
        // reports. Example: if firstNumberField and thirdNumberField are both missing, the message
        // names thirdNumberField, searched third, not firstNumberField, searched eighth.
        missingId: {
            id = ViewIds.scrollView;
            // findChildViewById returns a generic type, so the cast to NestedScrollView happens at
            // this assignment; a view of another type under this ID throws ClassCastException
            // rather than counting as missing.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = ViewIds.switchLayout;
            FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }
            id = ViewIds.thirdNumberField;
            NumberTextFieldView thirdNumberField = ViewBindings.findChildViewById(rootView, id);
            if (thirdNumberField == null) {
                break missingId;
            }
            id = ViewIds.secondSwitch;
            SwitchWithTitleView secondSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }
            id = ViewIds.thirdLayout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }
            id = ViewIds.secondNumberField;
            NumberTextFieldView secondNumberField = ViewBindings.findChildViewById(rootView, id);
            if (secondNumberField == null) {
                break missingId;
            }
            id = ViewIds.fourthNumberField;
            NumberTextFieldView fourthNumberField = ViewBindings.findChildViewById(rootView, id);
            if (fourthNumberField == null) {
                break missingId;
            }
            id = ViewIds.firstNumberField;
            NumberTextFieldView firstNumberField = ViewBindings.findChildViewById(rootView, id);
            if (firstNumberField == null) {
                break missingId;
            }
            // The two switches are searched apart, secondSwitch fourth and firstSwitch ninth, so a
            // layout lacking both reports secondSwitch.
            id = ViewIds.firstSwitch;
            SwitchWithTitleView firstSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }
            id = ViewIds.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }
            // firstLayout is the eleventh lookup, after thirdLayout and secondLayout, and
            // fourthLayout comes later still, as the fourteenth, between the disclosure fields.
            id = ViewIds.firstLayout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = ViewIds.firstDisclosure;
            FieldIconDisclosureView firstDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (firstDisclosure == null) {
                break missingId;
            }
            id = ViewIds.secondDisclosure;
            FieldIconDisclosureView secondDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (secondDisclosure == null) {
                break missingId;
            }
            id = ViewIds.fourthLayout;
            LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }
            id = ViewIds.thirdDisclosure;
            FieldIconDisclosureView thirdDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (thirdDisclosure == null) {
                break missingId;
            }
            // The last lookup: a failure here means the other fifteen were all found, and the
            // break still sends control to the shared throw with id set to fourthDisclosure's ID.
            id = ViewIds.fourthDisclosure;
            FieldIconDisclosureView fourthDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (fourthDisclosure == null) {
                break missingId;
            }
            // The arguments follow the lookup order, which is also the constructor's parameter
            // order. Several parameters share a type, such as the four NumberTextFieldViews, so
            // swapping two arguments would compile and silently bind the wrong views.
            return new EditTaskCargoParametersFragmentBinding((FrameLayout) rootView, scrollView, switchLayout, thirdNumberField, secondSwitch, thirdLayout, secondNumberField, fourthNumberField, firstNumberField, firstSwitch, secondLayout, firstLayout, firstDisclosure, secondDisclosure, fourthLayout, thirdDisclosure, fourthDisclosure);
        }
        // Reached only through a break out of missingId; id then holds the ViewIds value of the
        // view whose lookup returned null, and getResourceName turns it into a name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
