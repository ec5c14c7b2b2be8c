/*
 * Holds typed references to a date sheet whose day, month and year wheels are RecyclerViews, plus
 * a save control. The save control is a FrameLayout with its own TextView for the label. bind
 * finds the five children in the order day, month, year, save, save text. It returns the binding
 * only if every one is found, and otherwise throws naming the first missing id. getRoot returns
 * the LinearLayout passed to bind.
 */
package com.zalmefen.designSystem.dialogsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding of BirthDateSelectionBottomDialog's sheet (fragment_select_date_dialog): the day, month
 * and year wheels and the save button with its text.
 */
public final class FragmentSelectDateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dayPicker;

    @NonNull
    public final RecyclerView monthPicker;

    @NonNull
    public final RecyclerView yearPicker;

    /**
     * The save control is a FrameLayout, so its label is reached through saveButtonText rather
     * than through the button itself.
     */
    @NonNull
    public final FrameLayout saveButton;

    @NonNull
    public final TextView saveButtonText;

    /**
     * The constructor is private, so every binding comes out of bind with all five children
     * already found.
     */
    private FragmentSelectDateDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dayPicker,
            @NonNull RecyclerView monthPicker, @NonNull RecyclerView yearPicker,
            @NonNull FrameLayout saveButton, @NonNull TextView saveButtonText) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.saveButton = saveButton;
        this.saveButtonText = saveButtonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectDateDialogBinding bind(@NonNull View rootView) {
        // This is updated before each lookup, so after a break it holds the id that failed.
        int id;
        // The first null lookup breaks to the throw, and later views are not searched. For
        // example, if the three wheels are found but saveButton is not, the message names
        // R.id.saveButton and saveButtonText is skipped.
        missingId: {
            id = R.id.dayPicker;
            RecyclerView dayPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) {
                break missingId;
            }
            id = R.id.monthPicker;
            RecyclerView monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }
            id = R.id.yearPicker;
            RecyclerView yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }
            id = R.id.saveButton;
            FrameLayout saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.saveButtonText;
            TextView saveButtonText = ViewBindings.findChildViewById(rootView, id);
            if (saveButtonText == null) {
                break missingId;
            }
            // The root is cast without a check, so it must itself be a LinearLayout; otherwise a
            // ClassCastException is thrown here.
            return new FragmentSelectDateDialogBinding((LinearLayout) rootView, dayPicker, monthPicker,
                    yearPicker, saveButton, saveButtonText);
        }
        // getResourceName converts the failing id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
