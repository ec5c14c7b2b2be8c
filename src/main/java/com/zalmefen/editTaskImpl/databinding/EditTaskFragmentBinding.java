/*
 * Wraps the main task editor layout. bind receives the inflated tree, resolves nineteen required
 * children by ID, and returns an object that exposes them as public final fields beside the root.
 * Callers inflate the layout, call bind once, and then read or configure the views through these
 * fields; getRoot hands back the root for attaching to a container. Lookups run in field order and
 * the first absent ID aborts binding with an exception, so a returned instance always has every
 * field set.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.MultilineTextFieldView;
import com.zalmefen.designSystem.view.TextFieldView;
import com.zalmefen.editTaskImpl.R;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;

/**
 * Binding for edit_task_fragment: the editor's form: name, description, location choice, the field rows (addresses, period, price, phone, photos, publish settings), the private-info switch and field, the additional-controls frame, the main button and the loading frame.
 */
public final class EditTaskFragmentBinding implements ViewBinding {
    /**
     * Root of the bound tree, the argument of bind narrowed to LinearLayout and returned by
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextFieldView inputField;

    @NonNull
    public final MultilineTextFieldView notesField;

    @NonNull
    public final SingleSelectView singleSelect;

    /**
     * Declared as plain View, so bind accepts any view class under this ID. Callers get no
     * type-specific methods without their own cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FieldIconDisclosureView firstField;

    @NonNull
    public final FieldIconDisclosureView thirdField;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FieldIconDisclosureView fourthField;

    @NonNull
    public final FieldIconDisclosureView fifthField;

    @NonNull
    public final FieldIconDisclosureView sixthField;

    /**
     * Typed as the AppCompat SwitchCompat, so the layout needs that class or a subclass at this
     * ID. A view of any other class there fails the typed assignment in bind.
     */
    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final MultilineTextFieldView descriptionField;

    /**
     * frameThird, secondFrame and footerFrame are typed only as FrameLayout. bind checks that they
     * exist, not what they contain.
     */
    @NonNull
    public final FrameLayout frameThird;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final MainButtonWithBubbleView mainButton;

    @NonNull
    public final FrameLayout footerFrame;

    /**
     * Arguments arrive by position from bind. Several parameters share a class: five
     * FieldIconDisclosureView, two MultilineTextFieldView, two TextView, two LinearLayout and
     * three FrameLayout. A reordering here that is not mirrored in bind still compiles but stores
     * the wrong view in a field.
     */
    private EditTaskFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull TextFieldView inputField, @NonNull MultilineTextFieldView notesField, @NonNull SingleSelectView singleSelect, @NonNull View divider, @NonNull FieldIconDisclosureView firstField, @NonNull FieldIconDisclosureView thirdField, @NonNull LinearLayout bottomLayout, @NonNull TextView counterText, @NonNull TextView titleText, @NonNull FieldIconDisclosureView fourthField, @NonNull FieldIconDisclosureView fifthField, @NonNull FieldIconDisclosureView sixthField, @NonNull SwitchCompat enableSwitch, @NonNull MultilineTextFieldView descriptionField, @NonNull FrameLayout frameThird, @NonNull FrameLayout secondFrame, @NonNull MainButtonWithBubbleView mainButton, @NonNull FrameLayout footerFrame) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.inputField = inputField;
        this.notesField = notesField;
        this.singleSelect = singleSelect;
        this.divider = divider;
        this.firstField = firstField;
        this.thirdField = thirdField;
        this.bottomLayout = bottomLayout;
        this.counterText = counterText;
        this.titleText = titleText;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.enableSwitch = enableSwitch;
        this.descriptionField = descriptionField;
        this.frameThird = frameThird;
        this.secondFrame = secondFrame;
        this.mainButton = mainButton;
        this.footerFrame = footerFrame;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be the root of this layout's inflated tree. Children are searched below
     * it, and the root itself must be a LinearLayout.
     */
    @NonNull
    public static EditTaskFragmentBinding bind(@NonNull View rootView) {
        // Updated before each search, so the throw below can name the view that failed.
        int id;
        // A null result at any step jumps past the return to the throw. With counterText and
        // mainButton both absent, the break fires at counterText, the ninth lookup, and mainButton
        // is never searched.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.inputField;
            TextFieldView inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.notesField;
            MultilineTextFieldView notesField = ViewBindings.findChildViewById(rootView, id);
            if (notesField == null) {
                break missingId;
            }

            id = R.id.singleSelect;
            SingleSelectView singleSelect = ViewBindings.findChildViewById(rootView, id);
            if (singleSelect == null) {
                break missingId;
            }

            // Any view class satisfies this lookup, matching the plain View type of the field.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.firstField;
            FieldIconDisclosureView firstField = ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }

            id = R.id.thirdField;
            FieldIconDisclosureView thirdField = ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.fourthField;
            FieldIconDisclosureView fourthField = ViewBindings.findChildViewById(rootView, id);
            if (fourthField == null) {
                break missingId;
            }

            id = R.id.fifthField;
            FieldIconDisclosureView fifthField = ViewBindings.findChildViewById(rootView, id);
            if (fifthField == null) {
                break missingId;
            }

            id = R.id.sixthField;
            FieldIconDisclosureView sixthField = ViewBindings.findChildViewById(rootView, id);
            if (sixthField == null) {
                break missingId;
            }

            // The assignment to a SwitchCompat variable is where a wrongly typed view at this ID
            // would raise ClassCastException.
            id = R.id.enableSwitch;
            SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.descriptionField;
            MultilineTextFieldView descriptionField = ViewBindings.findChildViewById(rootView, id);
            if (descriptionField == null) {
                break missingId;
            }

            id = R.id.frameThird;
            FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
            if (frameThird == null) {
                break missingId;
            }

            id = R.id.secondFrame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = R.id.mainButton;
            MainButtonWithBubbleView mainButton = ViewBindings.findChildViewById(rootView, id);
            if (mainButton == null) {
                break missingId;
            }

            id = R.id.footerFrame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The root cast happens after the
            // child searches, so a wrong root class combined with a missing child reports the
            // missing ID rather than a ClassCastException.
            return new EditTaskFragmentBinding((LinearLayout) rootView, headerLayout, inputField, notesField, singleSelect, divider, firstField, thirdField, bottomLayout, counterText, titleText, fourthField, fifthField, sixthField, enableSwitch, descriptionField, frameThird, secondFrame, mainButton, footerFrame);
        }
        // Reached only through a break, with id still holding the constant of the failed search. A
        // NullPointerException carries the resolved name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
