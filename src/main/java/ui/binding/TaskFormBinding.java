/*
 * Binds a large task form whose FrameLayout root contains a scroll container with text, icon,
 * switch, radio, number-input and Lottie views. bind makes thirty-five lookups in one fixed order.
 * Each one either yields a typed view or throws a NullPointerException naming the id that is
 * missing, so a returned binding has every field set. The constructor only copies its arguments
 * into final fields, and the screen code then reads and writes those views directly without
 * searching the tree again.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.registration4.res;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class TaskFormBinding implements ViewBinding {
    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView animationText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final FieldIconDisclosureView disclosureField;

    /**
     * The divider is kept as a plain View, so whatever widget sits under this id is accepted and
     * no cast can fail here.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    /**
     * This field is read from the PROGRESS_ANIMATION id, the same id the list and summary bindings
     * use for their progress view.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final RadioGroup optionGroup;

    /**
     * Both radio buttons and their group are separate fields found by separate ids, so checking
     * one button through its field does not update the other field's reference.
     */
    @NonNull
    public final AppCompatRadioButton optionFirstRadio;

    @NonNull
    public final AppCompatRadioButton optionSecondRadio;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView trailingIcon;

    /**
     * The badge container is bound from the OVERLAY_CONTAINER id, which other bindings here expose
     * under names such as footerContainer or thirdContainer.
     */
    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView helperText;

    /**
     * The scroll container is read from the MAIN_CONTAINER id, which other bindings in this
     * package cast to FrameLayout or LinearLayout. In this form the view under that id must be a
     * NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final NumberTextFieldView numberInput;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final ImageView animationIcon;

    @NonNull
    public final FrameLayout actionContainer;

    /**
     * Two SwitchCompat fields come from two different ids, ACTION_SWITCH here and SWITCH_TOGGLE
     * for switchToggle, so each must exist separately in the layout.
     */
    @NonNull
    public final SwitchCompat actionSwitch;

    @NonNull
    public final SwitchCompat switchToggle;

    @NonNull
    public final View actionDivider;

    /**
     * The root is private and the children are public, and all of them are final, so each
     * reference stays fixed for the life of the binding.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * The thirty-six parameters are positional and follow lookup order, not field order. Many
     * neighbours share a type, such as the many TextViews, so swapping two arguments compiles and
     * silently binds the wrong views.
     */
    private TaskFormBinding(
            @NonNull FrameLayout root,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull SwitchCompat switchToggle,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView subtitleText,
            @NonNull FieldIconDisclosureView disclosureField,
            @NonNull NestedScrollView scrollContainer,
            @NonNull AppCompatRadioButton optionFirstRadio,
            @NonNull RadioGroup optionGroup,
            @NonNull AppCompatRadioButton optionSecondRadio,
            @NonNull LinearLayout detailsLayout,
            @NonNull TextView captionText,
            @NonNull ImageView leadingIcon,
            @NonNull TextView valueText,
            @NonNull ImageView trailingIcon,
            @NonNull TextView hintText,
            @NonNull TextView footerText,
            @NonNull FrameLayout actionContainer,
            @NonNull SwitchCompat actionSwitch,
            @NonNull TextView actionText,
            @NonNull View actionDivider,
            @NonNull TextView amountText,
            @NonNull NumberTextFieldView numberInput,
            @NonNull FrameLayout badgeContainer,
            @NonNull ImageView badgeIcon,
            @NonNull TextView badgeText,
            @NonNull ImageView statusIcon,
            @NonNull TextView statusText,
            @NonNull ImageView chevronIcon,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView animationIcon,
            @NonNull TextView animationText,
            @NonNull LottieAnimationView lottieAnimation,
            @NonNull TextView helperText
    ) {
        // Each parameter is stored once and never changes, and no field is read back in here, so
        // the order of these assignments has no effect.
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.switchToggle = switchToggle;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.disclosureField = disclosureField;
        this.scrollContainer = scrollContainer;
        this.optionFirstRadio = optionFirstRadio;
        this.optionGroup = optionGroup;
        this.optionSecondRadio = optionSecondRadio;
        this.detailsLayout = detailsLayout;
        this.captionText = captionText;
        this.leadingIcon = leadingIcon;
        this.valueText = valueText;
        this.trailingIcon = trailingIcon;
        this.hintText = hintText;
        this.footerText = footerText;
        this.actionContainer = actionContainer;
        this.actionSwitch = actionSwitch;
        this.actionText = actionText;
        this.actionDivider = actionDivider;
        this.amountText = amountText;
        this.numberInput = numberInput;
        this.badgeContainer = badgeContainer;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.chevronIcon = chevronIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.animationIcon = animationIcon;
        this.animationText = animationText;
        this.lottieAnimation = lottieAnimation;
        this.helperText = helperText;
    }

    @NonNull
    public static TaskFormBinding bind(@NonNull View rootView) {
        // The title is checked first. When several views are absent, the message names only the
        // earliest one in this sequence.
        int id = app.registration4.ViewIds.TITLE_TEXT;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.DIVIDER;
        // No cast here, so any view type with the divider id passes. A null check is the only
        // failure case for this step.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.SWITCH_TOGGLE;
        SwitchCompat switchToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (switchToggle == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.CONTENT_LAYOUT;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.SUBTITLE_TEXT;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.DISCLOSURE_FIELD;
        FieldIconDisclosureView disclosureField = (FieldIconDisclosureView) ViewBindings.findChildViewById(rootView, id);
        if (disclosureField == null) {
            throw missingId(rootView, id);
        }

        // The value is stored as scrollContainer even though the id is MAIN_CONTAINER. A
        // FrameLayout under that id in this layout would throw ClassCastException.
        id = app.registration4.ViewIds.MAIN_CONTAINER;
        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollContainer == null) {
            throw missingId(rootView, id);
        }

        // The first radio button is looked up before its group, but the search covers all of the
        // root's descendants, so the lookup order does not have to follow nesting.
        id = app.registration4.ViewIds.OPTION_FIRST_RADIO;
        AppCompatRadioButton optionFirstRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (optionFirstRadio == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.OPTION_GROUP;
        RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (optionGroup == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.OPTION_SECOND_RADIO;
        AppCompatRadioButton optionSecondRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (optionSecondRadio == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.DETAILS_LAYOUT;
        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailsLayout == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.CAPTION_TEXT;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.LEADING_ICON;
        ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.VALUE_TEXT;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.TRAILING_ICON;
        ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (trailingIcon == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.HINT_TEXT;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.FOOTER_TEXT;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw missingId(rootView, id);
        }

        // The action container, switch, text and divider are checked as four separate steps, so a
        // partly removed action row fails at the first of its views that is gone.
        id = app.registration4.ViewIds.ACTION_CONTAINER;
        FrameLayout actionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionContainer == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.ACTION_SWITCH;
        SwitchCompat actionSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (actionSwitch == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.ACTION_TEXT;
        TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actionText == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.ACTION_DIVIDER;
        // Like the first divider, this lookup keeps the plain View type and cannot fail on type.
        View actionDivider = ViewBindings.findChildViewById(rootView, id);
        if (actionDivider == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.AMOUNT_TEXT;
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
            throw missingId(rootView, id);
        }

        // The number input must be the NumberTextFieldView type, or any subclass of it, for this
        // cast to pass.
        id = app.registration4.ViewIds.NUMBER_INPUT;
        NumberTextFieldView numberInput = (NumberTextFieldView) ViewBindings.findChildViewById(rootView, id);
        if (numberInput == null) {
            throw missingId(rootView, id);
        }

        // The OVERLAY_CONTAINER id feeds the badgeContainer field. The next two steps then fetch
        // the badge's icon and text by their own ids.
        id = app.registration4.ViewIds.OVERLAY_CONTAINER;
        FrameLayout badgeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (badgeContainer == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.BADGE_ICON;
        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.BADGE_TEXT;
        TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.STATUS_ICON;
        ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.STATUS_TEXT;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.CHEVRON_ICON;
        ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chevronIcon == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.TOP_LAYOUT;
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
            throw missingId(rootView, id);
        }

        // The top and bottom layouts are separate ConstraintLayout lookups from contentLayout, so
        // all three ids must be present.
        id = app.registration4.ViewIds.BOTTOM_LAYOUT;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.ANIMATION_ICON;
        ImageView animationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (animationIcon == null) {
            throw missingId(rootView, id);
        }

        id = app.registration4.ViewIds.ANIMATION_TEXT;
        TextView animationText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (animationText == null) {
            throw missingId(rootView, id);
        }

        // The Lottie view is fetched from PROGRESS_ANIMATION into the lottieAnimation field, so
        // the name of the field and the name of its id differ.
        id = app.registration4.ViewIds.PROGRESS_ANIMATION;
        LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (lottieAnimation == null) {
            throw missingId(rootView, id);
        }

        // The helper text is the last lookup, so reaching the constructor call means all
        // thirty-five ids resolved to views of the expected types.
        id = app.registration4.ViewIds.HELPER_TEXT;
        TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helperText == null) {
            throw missingId(rootView, id);
        }

        // The root is cast only after every child lookup has passed, so a root that is not a
        // FrameLayout fails last, with ClassCastException.
        return new TaskFormBinding((FrameLayout) rootView, titleText, divider, switchToggle,
                contentLayout, subtitleText, disclosureField, scrollContainer, optionFirstRadio,
                optionGroup, optionSecondRadio, detailsLayout, captionText, leadingIcon, valueText,
                trailingIcon, hintText, footerText, actionContainer, actionSwitch, actionText,
                actionDivider, amountText, numberInput, badgeContainer, badgeIcon, badgeText,
                statusIcon, statusText, chevronIcon, topLayout, bottomLayout, animationIcon,
                animationText, lottieAnimation, helperText);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View rootView,
            int id
    ) {
        // An id missing from the resources table makes getResourceName throw
        // Resources.NotFoundException, and bind then ends with that exception instead of this one.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
