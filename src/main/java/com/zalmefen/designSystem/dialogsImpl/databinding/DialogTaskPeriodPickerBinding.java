/*
 * Holds typed references to the period picker's root LinearLayout, its label, three DrumPickers
 * and a Button. bind finds the five children by id in order: label, days, hours, minutes, confirm.
 * It returns a binding only when all five exist; otherwise it throws naming the first one absent.
 * getRoot returns the view that bind was given.
 */
package com.zalmefen.designSystem.dialogsImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.picker.DrumPicker;

/**
 * Binding of DatePickerDialog's layout (dialog_task_period_picker): the label, the day, hour and minute drums and the confirm button.
 */
public final class DialogTaskPeriodPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DrumPicker daysPicker;

    @NonNull
    public final DrumPicker hoursPicker;

    @NonNull
    public final DrumPicker minutesPicker;

    @NonNull
    public final Button confirmButton;

    /**
     * The constructor is private, so a binding exists only after bind has checked every one of its
     * views.
     */
    private DialogTaskPeriodPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull DrumPicker daysPicker, @NonNull DrumPicker hoursPicker, @NonNull DrumPicker minutesPicker, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.daysPicker = daysPicker;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskPeriodPickerBinding bind(@NonNull View rootView) {
        // This is updated before each lookup, so when a lookup fails it still holds that view's
        // id.
        int id;
        // Each null check breaks out of this block to the throw below, and later lookups are
        // skipped. For example, if daysPicker and hoursPicker are found but minutesPicker is not,
        // id equals R.id.minutesPicker and confirmButton is never searched for.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.daysPicker;
            DrumPicker daysPicker = ViewBindings.findChildViewById(rootView, id);
            if (daysPicker == null) {
                break missingId;
            }
            id = R.id.hoursPicker;
            DrumPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
            if (hoursPicker == null) {
                break missingId;
            }
            id = R.id.minutesPicker;
            DrumPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
            if (minutesPicker == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root is cast, not checked, so bind must be given a LinearLayout. Any other type
            // throws ClassCastException here.
            return new DialogTaskPeriodPickerBinding((LinearLayout) rootView, titleText, daysPicker, hoursPicker, minutesPicker, confirmButton);
        }
        // The numeric id is resolved to its resource name so the NullPointerException reads as a
        // layout id, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
