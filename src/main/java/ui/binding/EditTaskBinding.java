/*
 * Binds the task editing layout. bind walks twenty-one named children of a FrameLayout root,
 * looking each up by id with ViewBindings.findChildViewById. Only when all of them are found does
 * it build the binding through the private constructor, which stores them in public final fields.
 * The search runs in a fixed order and stops at the first child that is absent, and that child's
 * resource name goes into a NullPointerException. getRoot hands back the same FrameLayout that was
 * passed to bind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.MultilineTextFieldView;
import com.zalmefen.designSystem.view.TextFieldView;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;

import app.registration4.ViewIds;

public final class EditTaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Typed as a plain View, so any view with the DIVIDER id satisfies the lookup regardless of
     * its class.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final FieldIconDisclosureView firstField;
    @NonNull
    public final TextView titleText;
    /**
     * Filled from the child with id SCROLL_CONTAINER, which must be a FrameLayout here, although
     * other bindings in this package read the same id as a NestedScrollView.
     */
    @NonNull
    public final FrameLayout secondFrame;
    /**
     * Filled from the child with id CONTENT_LAYOUT, read here as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final SingleSelectView singleSelect;
    @NonNull
    public final MainButtonWithBubbleView mainButton;
    @NonNull
    public final FieldIconDisclosureView thirdField;
    @NonNull
    public final FieldIconDisclosureView fourthField;
    @NonNull
    public final FieldIconDisclosureView fifthField;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final MultilineTextFieldView descriptionField;
    @NonNull
    public final SwitchCompat enableSwitch;
    /**
     * Filled from the child with id FRAME_CONTAINER.
     */
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final FieldIconDisclosureView sixthField;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final MultilineTextFieldView notesField;
    @NonNull
    public final TextFieldView inputField;
    /**
     * Private and reachable only through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Takes the views in the same order as the fields are declared and as bind passes them. It is
     * private, so bind is the only way to get an instance.
     */
    private EditTaskBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame,
            @NonNull View divider,
            @NonNull FieldIconDisclosureView firstField,
            @NonNull TextView titleText,
            @NonNull FrameLayout secondFrame,
            @NonNull ConstraintLayout headerLayout,
            @NonNull SingleSelectView singleSelect,
            @NonNull MainButtonWithBubbleView mainButton,
            @NonNull FieldIconDisclosureView thirdField,
            @NonNull FieldIconDisclosureView fourthField,
            @NonNull FieldIconDisclosureView fifthField,
            @NonNull RelativeLayout bottomLayout,
            @NonNull TextView counterText,
            @NonNull MultilineTextFieldView descriptionField,
            @NonNull SwitchCompat enableSwitch,
            @NonNull FrameLayout footerFrame,
            @NonNull FieldIconDisclosureView sixthField,
            @NonNull NestedScrollView scrollView,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull MultilineTextFieldView notesField,
            @NonNull TextFieldView inputField) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.firstField = firstField;
        this.titleText = titleText;
        this.secondFrame = secondFrame;
        this.headerLayout = headerLayout;
        this.singleSelect = singleSelect;
        this.mainButton = mainButton;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.bottomLayout = bottomLayout;
        this.counterText = counterText;
        this.descriptionField = descriptionField;
        this.enableSwitch = enableSwitch;
        this.footerFrame = footerFrame;
        this.sixthField = sixthField;
        this.scrollView = scrollView;
        this.loadingAnimation = loadingAnimation;
        this.notesField = notesField;
        this.inputField = inputField;
    }

    /**
     * Returns the root stored at construction, the same object bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskBinding bind(@NonNull View rootView) {
        // id is updated before every lookup and read only after the labeled block, so at the throw
        // it always holds the id of the lookup that failed.
        int id;
        // Breaking out of this block is the single failure path. Each null lookup jumps to the
        // throw below and skips all later lookups, so only the first missing view in this order is
        // reported, even when several are absent.
        missingId: {
            id = ViewIds.CONTENT_FRAME;
            // findChildViewById is generic and does not check the class, so the cast happens at
            // this assignment. A child with this id that is not a FrameLayout throws
            // ClassCastException rather than taking the missing-view path.
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = ViewIds.DIVIDER;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ViewIds.EDIT_TASK_FIRST_FIELD;
            FieldIconDisclosureView firstField = ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }
            id = ViewIds.TITLE_TEXT;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.SCROLL_CONTAINER;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }
            id = ViewIds.CONTENT_LAYOUT;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = ViewIds.SINGLE_SELECT;
            SingleSelectView singleSelect = ViewBindings.findChildViewById(rootView, id);
            if (singleSelect == null) {
                break missingId;
            }
            id = ViewIds.MAIN_BUTTON;
            MainButtonWithBubbleView mainButton = ViewBindings.findChildViewById(rootView, id);
            if (mainButton == null) {
                break missingId;
            }
            id = ViewIds.EDIT_TASK_THIRD_FIELD;
            FieldIconDisclosureView thirdField = ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }
            id = ViewIds.EDIT_TASK_FOURTH_FIELD;
            FieldIconDisclosureView fourthField = ViewBindings.findChildViewById(rootView, id);
            if (fourthField == null) {
                break missingId;
            }
            id = ViewIds.EDIT_TASK_FIFTH_FIELD;
            FieldIconDisclosureView fifthField = ViewBindings.findChildViewById(rootView, id);
            if (fifthField == null) {
                break missingId;
            }
            id = ViewIds.BOTTOM_LAYOUT;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = ViewIds.COUNTER_TEXT;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = ViewIds.DESCRIPTION_FIELD;
            // descriptionField and notesField share the MultilineTextFieldView type but come from
            // different ids, so swapping the ids would bind them crosswise without any error.
            MultilineTextFieldView descriptionField = ViewBindings.findChildViewById(rootView, id);
            if (descriptionField == null) {
                break missingId;
            }
            id = ViewIds.ENABLE_SWITCH;
            SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }
            id = ViewIds.FRAME_CONTAINER;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }
            id = ViewIds.EDIT_TASK_SIXTH_FIELD;
            FieldIconDisclosureView sixthField = ViewBindings.findChildViewById(rootView, id);
            if (sixthField == null) {
                break missingId;
            }
            id = ViewIds.SCROLL_VIEW;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = ViewIds.LOADING_ANIMATION;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }
            id = ViewIds.NOTES_FIELD;
            MultilineTextFieldView notesField = ViewBindings.findChildViewById(rootView, id);
            if (notesField == null) {
                break missingId;
            }
            id = ViewIds.INPUT_FIELD;
            TextFieldView inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            // Runs only after all lookups succeed. The root cast throws ClassCastException if the
            // layout's root is not a FrameLayout. The argument order must match the constructor's
            // parameter list, since several parameters share a type and a swap would still
            // compile.
            return new EditTaskBinding((FrameLayout) rootView, contentFrame, divider, firstField,
                    titleText, secondFrame, headerLayout, singleSelect,
                    mainButton, thirdField, fourthField, fifthField,
                    bottomLayout, counterText, descriptionField, enableSwitch,
                    footerFrame, sixthField, scrollView,
                    loadingAnimation, notesField, inputField);
        }
        // getResourceName converts the failed id into its full resource name for the message; an
        // id unknown to the resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
