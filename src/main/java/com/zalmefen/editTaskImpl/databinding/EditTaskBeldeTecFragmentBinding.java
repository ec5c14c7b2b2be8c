/*
 * Binds a FrameLayout root to ten children: a summary LinearLayout, two row groups each made of a
 * LinearLayout, an ImageView and two TextViews, and a FrameLayout. bind fetches all ten in a fixed
 * order and returns a binding only if none is missing; otherwise it throws, naming the first
 * absent one. Callers use the public final fields, and getRoot returns the root that was passed to
 * bind.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.editTaskImpl.R;

/**
 * Binding for edit_task_publish_settings_fragment: the e-mail notifications row and the private
 * task row (each with its icon, its on text and its off text), the rows' layout and the progress.
 */
public final class EditTaskBeldeTecFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up first in bind, so a layout missing it reports summaryLayout whatever else is
     * absent.
     */
    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final TextView secondLabel;

    /**
     * The only FrameLayout child. It is checked last, so it is named in an exception only when the
     * other nine were all found.
     */
    @NonNull
    public final FrameLayout thirdContainer;

    private EditTaskBeldeTecFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout summaryLayout, @NonNull LinearLayout firstContainer, @NonNull ImageView firstIcon, @NonNull TextView firstValue, @NonNull TextView firstLabel, @NonNull LinearLayout secondContainer, @NonNull ImageView secondIcon, @NonNull TextView secondValue, @NonNull TextView secondLabel, @NonNull FrameLayout thirdContainer) {
        this.rootView = rootView;
        this.summaryLayout = summaryLayout;
        this.firstContainer = firstContainer;
        this.firstIcon = firstIcon;
        this.firstValue = firstValue;
        this.firstLabel = firstLabel;
        this.secondContainer = secondContainer;
        this.secondIcon = secondIcon;
        this.secondValue = secondValue;
        this.secondLabel = secondLabel;
        this.thirdContainer = thirdContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskBeldeTecFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block missingId is a single exit for all ten checks: a break leaves id at
        // the failed lookup's ID, and the code after the block turns it into a message. Example:
        // with secondIcon missing, summaryLayout through secondContainer are found, secondIcon
        // returns null, and secondValue, secondLabel and thirdContainer are never searched.
        missingId: {
            id = R.id.summaryLayout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }
            id = R.id.firstContainer;
            LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }
            id = R.id.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.firstValue;
            // firstValue and firstLabel are both TextViews, so swapping their IDs in the layout
            // would not fail here; bind checks only that each view is present and has the right
            // type, not which text goes where.
            TextView firstValue = ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }
            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }
            id = R.id.secondContainer;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }
            id = R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.secondValue;
            TextView secondValue = ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }
            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }
            id = R.id.thirdContainer;
            FrameLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirdContainer == null) {
                break missingId;
            }
            // The FrameLayout cast on rootView comes after every check, so a root of another type
            // throws ClassCastException instead of the missing-view exception.
            return new EditTaskBeldeTecFragmentBinding((FrameLayout) rootView, summaryLayout, firstContainer, firstIcon, firstValue, firstLabel, secondContainer, secondIcon, secondValue, secondLabel, thirdContainer);
        }
        // Reached only through a break, never by falling through, because the block ends in a
        // return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
