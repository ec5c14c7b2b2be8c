/*
 * Binds a large form screen whose root is a FrameLayout. It resolves 54 views by id, and two of
 * them are then wrapped in nested binding classes. The static bind method walks a single chain of
 * null checks in a fixed order and keeps each found view in a local. Only when the last lookup
 * succeeds are all the locals passed to the private constructor. The root itself is cast once and
 * stored twice, as rootView and as switchFrame. Any missing view ends the chain and raises a
 * NullPointerException that names the id that was not found.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.modules.ViewResourceIds;
import binding.LottieFramesAltBinding;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.FieldIconDisclosureViewWithoutTitle;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.designSystem.view.NumberTextFieldViewWithoutTitle;

/**
 * All 55 public fields are final and assigned once in the constructor, so a binding's set of views
 * is fixed for its lifetime. Pointing at a different inflated tree needs a new instance from bind.
 */
public final class ScreenFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets it to the same FrameLayout object as switchFrame, so the two
     * fields refer to one view.
     */
    private final FrameLayout rootView;
    public final TextView titleText;
    public final ImageView iconImage;
    /**
     * Declared as the AppCompat LinearLayoutCompat, while sectionLayout uses the platform
     * LinearLayout. The lookup casts to the declared type, so the view at this id must be this
     * class or a subclass.
     */
    public final LinearLayoutCompat headerContainer;
    public final ConstraintLayout contentContainer;
    /**
     * Not a View but the binding that IncludedHeaderBinding.bind builds from the view found under
     * the includedHeader id. The plain View returned by that lookup is not kept anywhere in this
     * class.
     */
    public final IncludedHeaderBinding includedHeader;
    /**
     * Typed as plain View, so bind accepts any view class at the headerDivider id. Only View
     * methods are reachable through this field.
     */
    public final View headerDivider;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final LinearLayout sectionLayout;
    public final ConstraintLayout bottomPanel;
    public final TextView footerText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * A design-system view type. The generic lookup casts to this exact type, so the layout must
     * declare this class or a subclass at actionButton for bind to succeed.
     */
    public final MainButtonWithBubbleView actionButton;
    public final NestedScrollView scrollContainer;
    /**
     * The titled disclosure view and the untitled variant on the next line are separate required
     * fields. A layout must contain both, not one or the other.
     */
    public final FieldIconDisclosureView disclosureField;
    public final FieldIconDisclosureViewWithoutTitle disclosureFieldNoTitle;
    public final ConstraintLayout statusLayout;
    public final TextView statusTextOne;
    public final TextView statusTextTwo;
    public final TextView statusTextThree;
    public final TextView statusTextFour;
    public final TextView statusTextFive;
    public final ImageView statusIcon;
    /**
     * Binding produced by LottieFramesAltBinding.bind from the view found under the
     * includedSummary id, stored in place of that raw view.
     */
    public final LottieFramesAltBinding includedSummary;
    public final NumberTextFieldView numberField;
    public final NumberTextFieldViewWithoutTitle numberFieldNoTitle;
    public final ConstraintLayout numberFieldLayout;
    public final View numberFieldDivider;
    public final TextView switchLabel;
    /**
     * Resolved immediately before the root is cast for switchFrame, so that cast runs only when
     * this switch is present.
     */
    public final SwitchCompat switchControl;
    /**
     * Not a looked-up child. bind assigns the cast root here, so this is the same object as
     * rootView and the value getRoot returns.
     */
    public final FrameLayout switchFrame;
    public final View switchDivider;
    public final ConstraintLayout switchLayout;
    public final ImageView switchIcon;
    public final View switchSeparator;
    public final ImageView trailingIcon;
    /**
     * A ConstraintLayout Barrier is a View subclass, so the same generic lookup resolves it. It is
     * required like any other view here: if it is absent from the layout, bind fails.
     */
    public final Barrier barrierView;
    public final SwitchCompat secondSwitch;
    public final View secondSwitchDivider;
    public final TextView secondSwitchLabel;
    public final ConstraintLayout secondSwitchLayout;
    public final ImageView secondSwitchIcon;
    public final View thirdDivider;
    public final TextView thirdLabel;
    public final View fourthDivider;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    /**
     * Filled from the messageText id, the same id that ListStateBinding uses for emptyText and
     * TextFieldsBinding uses for footerText.
     */
    public final TextView seventhLabel;
    /**
     * Filled from the frameOne id, and extraFrameTwo below from the frameTwo id. This is the same
     * pair of ids that the other two bindings in this package store as frameOne and frameTwo.
     */
    public final FrameLayout extraFrameOne;
    public final FrameLayout extraFrameTwo;
    public final ImageView extraIcon;

    /**
     * Private, so instances come only from bind, which passes nothing until every lookup has
     * produced a non-null view. There are 18 TextView parameters and several View, ImageView and
     * ConstraintLayout ones, so two swapped arguments of the same type would still compile. The
     * call in bind must follow this parameter list exactly.
     */
    private ScreenFormBinding(FrameLayout rootView, TextView titleText, ImageView iconImage,
            LinearLayoutCompat headerContainer, ConstraintLayout contentContainer,
            IncludedHeaderBinding includedHeader, View headerDivider, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, LinearLayout sectionLayout, ConstraintLayout bottomPanel,
            TextView footerText, ImageView leftIcon, ImageView rightIcon, MainButtonWithBubbleView actionButton,
            NestedScrollView scrollContainer, FieldIconDisclosureView disclosureField,
            FieldIconDisclosureViewWithoutTitle disclosureFieldNoTitle, ConstraintLayout statusLayout,
            TextView statusTextOne, TextView statusTextTwo, TextView statusTextThree, TextView statusTextFour,
            TextView statusTextFive, ImageView statusIcon, LottieFramesAltBinding includedSummary,
            NumberTextFieldView numberField, NumberTextFieldViewWithoutTitle numberFieldNoTitle,
            ConstraintLayout numberFieldLayout, View numberFieldDivider, TextView switchLabel,
            SwitchCompat switchControl, FrameLayout switchFrame, View switchDivider, ConstraintLayout switchLayout,
            ImageView switchIcon, View switchSeparator, ImageView trailingIcon, Barrier barrierView,
            SwitchCompat secondSwitch, View secondSwitchDivider, TextView secondSwitchLabel,
            ConstraintLayout secondSwitchLayout, ImageView secondSwitchIcon, View thirdDivider, TextView thirdLabel,
            View fourthDivider, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
            TextView seventhLabel, FrameLayout extraFrameOne, FrameLayout extraFrameTwo, ImageView extraIcon) {
        // Stores each argument as given, with no checks of its own. Non-null values are guaranteed
        // by bind, the only caller.
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.includedHeader = includedHeader;
        this.headerDivider = headerDivider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.sectionLayout = sectionLayout;
        this.bottomPanel = bottomPanel;
        this.footerText = footerText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.scrollContainer = scrollContainer;
        this.disclosureField = disclosureField;
        this.disclosureFieldNoTitle = disclosureFieldNoTitle;
        this.statusLayout = statusLayout;
        this.statusTextOne = statusTextOne;
        this.statusTextTwo = statusTextTwo;
        this.statusTextThree = statusTextThree;
        this.statusTextFour = statusTextFour;
        this.statusTextFive = statusTextFive;
        this.statusIcon = statusIcon;
        this.includedSummary = includedSummary;
        this.numberField = numberField;
        this.numberFieldNoTitle = numberFieldNoTitle;
        this.numberFieldLayout = numberFieldLayout;
        this.numberFieldDivider = numberFieldDivider;
        this.switchLabel = switchLabel;
        this.switchControl = switchControl;
        this.switchFrame = switchFrame;
        this.switchDivider = switchDivider;
        this.switchLayout = switchLayout;
        this.switchIcon = switchIcon;
        this.switchSeparator = switchSeparator;
        this.trailingIcon = trailingIcon;
        this.barrierView = barrierView;
        this.secondSwitch = secondSwitch;
        this.secondSwitchDivider = secondSwitchDivider;
        this.secondSwitchLabel = secondSwitchLabel;
        this.secondSwitchLayout = secondSwitchLayout;
        this.secondSwitchIcon = secondSwitchIcon;
        this.thirdDivider = thirdDivider;
        this.thirdLabel = thirdLabel;
        this.fourthDivider = fourthDivider;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.extraFrameOne = extraFrameOne;
        this.extraFrameTwo = extraFrameTwo;
        this.extraIcon = extraIcon;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the root without a
     * cast. The value is the object bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the root of an already inflated layout. Each lookup searches below rootView for one
     * id, and findChildViewById returns null when nothing matches, which the following if tests.
     * Lookups run strictly in source order and stop at the first null, so once one view is missing
     * no later view is searched for.
     */
    @NonNull
    public static ScreenFormBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup instead of passing the ids inline. When a check fails and
        // control drops to the end of the method, this variable then names exactly the view that
        // was not found.
        int id;
        // First required view. If it is absent, no other lookup runs and the error names
        // titleText.
        id = ViewResourceIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // Every lookup searches from the same rootView and does not depend on any earlier
            // result. The order affects only which missing view is reported when several are
            // absent.
            id = ViewResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewResourceIds.headerContainer;
                LinearLayoutCompat headerContainer = ViewBindings.findChildViewById(rootView, id);
                if (headerContainer != null) {
                    id = ViewResourceIds.contentContainer;
                    ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer != null) {
                        // The included layout's root is looked up as a plain View first, because
                        // it is handed to IncludedHeaderBinding.bind rather than stored directly.
                        id = ViewResourceIds.includedHeader;
                        View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
                        if (includedHeaderView != null) {
                            // Runs in the middle of the chain, before headerDivider and every
                            // later outer view is checked. Any exception from this nested bind
                            // therefore surfaces ahead of a missing-view error for those outer
                            // views.
                            IncludedHeaderBinding includedHeader = IncludedHeaderBinding.bind(includedHeaderView);
                            // id moves on only after the nested bind, so a failed check on the
                            // next line reports headerDivider, not includedHeader.
                            id = ViewResourceIds.headerDivider;
                            View headerDivider = ViewBindings.findChildViewById(rootView, id);
                            if (headerDivider != null) {
                                id = ViewResourceIds.labelOne;
                                TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                if (labelOne != null) {
                                    id = ViewResourceIds.labelTwo;
                                    TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                    if (labelTwo != null) {
                                        id = ViewResourceIds.labelThree;
                                        TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                        if (labelThree != null) {
                                            id = ViewResourceIds.labelFour;
                                            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                            if (labelFour != null) {
                                                // Each found view is kept in a local declared inside
                                                // its own if block. The constructor call sits in the
                                                // innermost block, the only place where all of these
                                                // locals are in scope at once.
                                                id = ViewResourceIds.sectionLayout;
                                                LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionLayout != null) {
                                                    id = ViewResourceIds.bottomPanel;
                                                    ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
                                                    if (bottomPanel != null) {
                                                        id = ViewResourceIds.footerText;
                                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                        if (footerText != null) {
                                                            id = ViewResourceIds.leftIcon;
                                                            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (leftIcon != null) {
                                                                id = ViewResourceIds.rightIcon;
                                                                ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                                                                if (rightIcon != null) {
                                                                    id = ViewResourceIds.actionButton;
                                                                    // findChildViewById is generic in its return type,
                                                                    // so the declared type of this local decides the
                                                                    // cast. If the view at actionButton is not a
                                                                    // MainButtonWithBubbleView, a ClassCastException is
                                                                    // thrown here instead of the missing-view error.
                                                                    MainButtonWithBubbleView actionButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (actionButton != null) {
                                                                        id = ViewResourceIds.scrollContainer;
                                                                        NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (scrollContainer != null) {
                                                                            id = ViewResourceIds.disclosureField;
                                                                            FieldIconDisclosureView disclosureField = ViewBindings.findChildViewById(rootView, id);
                                                                            if (disclosureField != null) {
                                                                                id = ViewResourceIds.disclosureFieldNoTitle;
                                                                                FieldIconDisclosureViewWithoutTitle disclosureFieldNoTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                if (disclosureFieldNoTitle != null) {
                                                                                    // Starts a run of a layout, five text views and an
                                                                                    // icon. All of them are searched from rootView, not
                                                                                    // from statusLayout, so the code requires only that
                                                                                    // they sit somewhere below the root.
                                                                                    id = ViewResourceIds.statusLayout;
                                                                                    ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (statusLayout != null) {
                                                                                        id = ViewResourceIds.statusTextOne;
                                                                                        TextView statusTextOne = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (statusTextOne != null) {
                                                                                            id = ViewResourceIds.statusTextTwo;
                                                                                            TextView statusTextTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (statusTextTwo != null) {
                                                                                                id = ViewResourceIds.statusTextThree;
                                                                                                TextView statusTextThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (statusTextThree != null) {
                                                                                                    id = ViewResourceIds.statusTextFour;
                                                                                                    TextView statusTextFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (statusTextFour != null) {
                                                                                                        id = ViewResourceIds.statusTextFive;
                                                                                                        TextView statusTextFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (statusTextFive != null) {
                                                                                                            id = ViewResourceIds.statusIcon;
                                                                                                            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (statusIcon != null) {
                                                                                                                // Like includedHeader, the raw view is found first
                                                                                                                // and handed to LottieFramesAltBinding.bind. Only
                                                                                                                // the resulting binding reaches the constructor.
                                                                                                                id = ViewResourceIds.includedSummary;
                                                                                                                View includedSummaryView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (includedSummaryView != null) {
                                                                                                                    LottieFramesAltBinding includedSummary = LottieFramesAltBinding.bind(includedSummaryView);
                                                                                                                    id = ViewResourceIds.numberField;
                                                                                                                    NumberTextFieldView numberField = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (numberField != null) {
                                                                                                                        // As with the disclosure pair, both the titled and
                                                                                                                        // the untitled number field are required.
                                                                                                                        id = ViewResourceIds.numberFieldNoTitle;
                                                                                                                        NumberTextFieldViewWithoutTitle numberFieldNoTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (numberFieldNoTitle != null) {
                                                                                                                            id = ViewResourceIds.numberFieldLayout;
                                                                                                                            ConstraintLayout numberFieldLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (numberFieldLayout != null) {
                                                                                                                                // Kept as a plain View, like headerDivider, so any
                                                                                                                                // view class at this id satisfies the check.
                                                                                                                                id = ViewResourceIds.numberFieldDivider;
                                                                                                                                View numberFieldDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (numberFieldDivider != null) {
                                                                                                                                    id = ViewResourceIds.switchLabel;
                                                                                                                                    TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (switchLabel != null) {
                                                                                                                                        id = ViewResourceIds.switchControl;
                                                                                                                                        SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (switchControl != null) {
                                                                                                                                            // The root view is also exposed as a field of its own.
                                                                                                                                            FrameLayout switchFrame = (FrameLayout) rootView;
                                                                                                                                            // The cast above runs only after the first 33
                                                                                                                                            // lookups, through switchControl, have succeeded.
                                                                                                                                            // With a root that is not a FrameLayout, a failure
                                                                                                                                            // among those 33 gives the missing-view exception;
                                                                                                                                            // otherwise the cast throws ClassCastException
                                                                                                                                            // before this lookup runs.
                                                                                                                                            id = ViewResourceIds.switchDivider;
                                                                                                                                            View switchDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (switchDivider != null) {
                                                                                                                                                id = ViewResourceIds.switchLayout;
                                                                                                                                                ConstraintLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (switchLayout != null) {
                                                                                                                                                    id = ViewResourceIds.switchIcon;
                                                                                                                                                    ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (switchIcon != null) {
                                                                                                                                                        id = ViewResourceIds.switchSeparator;
                                                                                                                                                        View switchSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (switchSeparator != null) {
                                                                                                                                                            id = ViewResourceIds.trailingIcon;
                                                                                                                                                            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (trailingIcon != null) {
                                                                                                                                                                // The Barrier goes through the same generic cast as
                                                                                                                                                                // the other views, so the view at barrierView must
                                                                                                                                                                // be a Barrier or a subclass.
                                                                                                                                                                id = ViewResourceIds.barrierView;
                                                                                                                                                                Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (barrierView != null) {
                                                                                                                                                                    // Each successful check adds one level of nesting. A
                                                                                                                                                                    // new required view therefore needs a new id
                                                                                                                                                                    // assignment, lookup and if block at the matching
                                                                                                                                                                    // depth, plus a field, a constructor parameter and
                                                                                                                                                                    // an argument in the call at the bottom.
                                                                                                                                                                    id = ViewResourceIds.secondSwitch;
                                                                                                                                                                    SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (secondSwitch != null) {
                                                                                                                                                                        id = ViewResourceIds.secondSwitchDivider;
                                                                                                                                                                        View secondSwitchDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (secondSwitchDivider != null) {
                                                                                                                                                                            id = ViewResourceIds.secondSwitchLabel;
                                                                                                                                                                            TextView secondSwitchLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (secondSwitchLabel != null) {
                                                                                                                                                                                id = ViewResourceIds.secondSwitchLayout;
                                                                                                                                                                                ConstraintLayout secondSwitchLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (secondSwitchLayout != null) {
                                                                                                                                                                                    id = ViewResourceIds.secondSwitchIcon;
                                                                                                                                                                                    ImageView secondSwitchIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (secondSwitchIcon != null) {
                                                                                                                                                                                        // Divider views in this part of the chain are stored
                                                                                                                                                                                        // as plain View, and labels as TextView. A view of
                                                                                                                                                                                        // any class passes the divider checks.
                                                                                                                                                                                        id = ViewResourceIds.thirdDivider;
                                                                                                                                                                                        View thirdDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (thirdDivider != null) {
                                                                                                                                                                                            id = ViewResourceIds.thirdLabel;
                                                                                                                                                                                            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (thirdLabel != null) {
                                                                                                                                                                                                id = ViewResourceIds.fourthDivider;
                                                                                                                                                                                                View fourthDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (fourthDivider != null) {
                                                                                                                                                                                                    id = ViewResourceIds.fourthLabel;
                                                                                                                                                                                                    TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (fourthLabel != null) {
                                                                                                                                                                                                        id = ViewResourceIds.fifthLabel;
                                                                                                                                                                                                        TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (fifthLabel != null) {
                                                                                                                                                                                                            id = ViewResourceIds.sixthLabel;
                                                                                                                                                                                                            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (sixthLabel != null) {
                                                                                                                                                                                                                // Uses the messageText id, not one named after the
                                                                                                                                                                                                                // field. If this view is missing, the exception
                                                                                                                                                                                                                // message shows the messageText resource name.
                                                                                                                                                                                                                id = ViewResourceIds.messageText;
                                                                                                                                                                                                                TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (seventhLabel != null) {
                                                                                                                                                                                                                    // A missing extraFrameOne or extraFrameTwo is
                                                                                                                                                                                                                    // reported under the frameOne or frameTwo resource
                                                                                                                                                                                                                    // name, because those are the ids used.
                                                                                                                                                                                                                    id = ViewResourceIds.frameOne;
                                                                                                                                                                                                                    FrameLayout extraFrameOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (extraFrameOne != null) {
                                                                                                                                                                                                                        id = ViewResourceIds.frameTwo;
                                                                                                                                                                                                                        FrameLayout extraFrameTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (extraFrameTwo != null) {
                                                                                                                                                                                                                            // Last of the 54 lookups. Reaching the constructor
                                                                                                                                                                                                                            // below means all 53 earlier ones also returned
                                                                                                                                                                                                                            // non-null views.
                                                                                                                                                                                                                            id = ViewResourceIds.extraIcon;
                                                                                                                                                                                                                            ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (extraIcon != null) {
                                                                                                                                                                                                                                // switchFrame fills both the first parameter, which
                                                                                                                                                                                                                                // becomes rootView, and the later switchFrame
                                                                                                                                                                                                                                // parameter.
                                                                                                                                                                                                                                return new ScreenFormBinding(switchFrame, titleText, iconImage, headerContainer, contentContainer, 
                                                                                                                                                                                                                                    includedHeader, headerDivider, labelOne, labelTwo, labelThree, 
                                                                                                                                                                                                                                    labelFour, sectionLayout, bottomPanel, footerText, leftIcon, 
                                                                                                                                                                                                                                    rightIcon, actionButton, scrollContainer, disclosureField, 
                                                                                                                                                                                                                                    disclosureFieldNoTitle, statusLayout, statusTextOne, statusTextTwo, 
                                                                                                                                                                                                                                    statusTextThree, statusTextFour, statusTextFive, statusIcon, 
                                                                                                                                                                                                                                    includedSummary, numberField, numberFieldNoTitle, numberFieldLayout, 
                                                                                                                                                                                                                                    numberFieldDivider, switchLabel, switchControl, switchFrame, 
                                                                                                                                                                                                                                    switchDivider, switchLayout, switchIcon, switchSeparator, 
                                                                                                                                                                                                                                    trailingIcon, barrierView, secondSwitch, secondSwitchDivider, 
                                                                                                                                                                                                                                    secondSwitchLabel, secondSwitchLayout, secondSwitchIcon, thirdDivider, 
                                                                                                                                                                                                                                    thirdLabel, fourthDivider, fourthLabel, fifthLabel, 
                                                                                                                                                                                                                                    sixthLabel, seventhLabel, extraFrameOne, extraFrameTwo, 
                                                                                                                                                                                                                                    extraIcon);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails. Example: if every view through switchControl is found but
        // switchDivider is not, id still equals ViewResourceIds.switchDivider, and getResourceName
        // expands it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so code that handles a failed bind must catch that type.
        // The message carries the resource name, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
