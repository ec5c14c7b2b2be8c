/*
 * Binds the price editor layout, rooted at a FrameLayout, to twenty-one typed child fields. bind
 * runs two passes: a loop confirms that every ID in its array resolves under the root and throws
 * for the first that does not, then the constructor call repeats each lookup with an explicit
 * cast. A returned instance therefore has all fields set. The holder keeps no other state; callers
 * attach the tree through getRoot and drive the radios, switches, field and texts through the
 * public fields.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.editTaskImpl.R;

/**
 * Binding for edit_task_price_fragment: the title and subcategory texts, the range or precise
 * price choice with its fields, the safe-deal, company-payment and bonus rows, and the progress
 * container.
 */
public final class EditTaskPriceFragmentBinding implements ViewBinding {
    /**
     * The bind argument cast to FrameLayout, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * divider and actionDivider are typed only as View and passed without a cast, so any view
     * class is accepted under those IDs.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final NumberTextFieldView numberInput;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * bind looks up optionSecondRadio, optionFirstRadio and optionGroup as independent IDs. It
     * does not check that the buttons are children of that group.
     */
    @NonNull
    public final RadioButton optionSecondRadio;

    @NonNull
    public final RadioButton optionFirstRadio;

    @NonNull
    public final FieldIconDisclosureView disclosureField;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * actionSwitch and switchToggle share SwitchCompat, just as several fields share TextView or
     * LinearLayout. Their order in the constructor and in bind's argument list must agree, because
     * swapping two same-class arguments compiles and binds the wrong view.
     */
    @NonNull
    public final SwitchCompat actionSwitch;

    @NonNull
    public final SwitchCompat switchToggle;

    @NonNull
    public final View actionDivider;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView footerText;

    /**
     * Takes the root plus twenty-one children, in the same order as the ID array and the argument
     * list in bind.
     */
    private EditTaskPriceFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout badgeContainer,
            @NonNull TextView amountText,
            @NonNull LinearLayout contentLayout,
            @NonNull View divider,
            @NonNull NumberTextFieldView numberInput,
            @NonNull ScrollView scrollContainer,
            @NonNull LinearLayout topLayout,
            @NonNull RadioButton optionSecondRadio,
            @NonNull RadioButton optionFirstRadio,
            @NonNull FieldIconDisclosureView disclosureField,
            @NonNull LinearLayout actionContainer,
            @NonNull LinearLayout bottomLayout,
            @NonNull SwitchCompat actionSwitch,
            @NonNull SwitchCompat switchToggle,
            @NonNull View actionDivider,
            @NonNull TextView actionText,
            @NonNull TextView helperText,
            @NonNull RadioGroup optionGroup,
            @NonNull LinearLayout detailsLayout,
            @NonNull ImageView badgeIcon,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.numberInput = numberInput;
        this.scrollContainer = scrollContainer;
        this.topLayout = topLayout;
        this.optionSecondRadio = optionSecondRadio;
        this.optionFirstRadio = optionFirstRadio;
        this.disclosureField = disclosureField;
        this.actionContainer = actionContainer;
        this.bottomLayout = bottomLayout;
        this.actionSwitch = actionSwitch;
        this.switchToggle = switchToggle;
        this.actionDivider = actionDivider;
        this.actionText = actionText;
        this.helperText = helperText;
        this.optionGroup = optionGroup;
        this.detailsLayout = detailsLayout;
        this.badgeIcon = badgeIcon;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a FrameLayout whose descendants include every listed ID with the class its
     * field expects.
     */
    @NonNull
    public static EditTaskPriceFragmentBinding bind(@NonNull View rootView) {
        // Array order sets which ID is reported when several are missing. If numberInput and
        // footerText are both absent, the loop throws for numberInput, the fifth entry, and never
        // reaches footerText, the last. An ID added to the constructor call must also go here,
        // since this is the only null check.
        int[] ids = {R.id.badgeContainer,
                R.id.amountText,
                R.id.contentLayout,
                R.id.divider,
                R.id.numberInput,
                R.id.scrollContainer,
                R.id.topLayout,
                R.id.optionSecondRadio,
                R.id.optionFirstRadio,
                R.id.disclosureField,
                R.id.actionContainer,
                R.id.bottomLayout,
                R.id.actionSwitch,
                R.id.switchToggle,
                R.id.actionDivider,
                R.id.actionText,
                R.id.helperText,
                R.id.optionGroup,
                R.id.detailsLayout,
                R.id.badgeIcon,
                R.id.footerText};
        // getResourceName runs only for a missing view, turning the constant into a readable name.
        // The exception is a NullPointerException, the same as in the other bindings.
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Java evaluates these arguments left to right, so a root that is not a FrameLayout fails
        // before any child is cast. After that, each explicit cast throws ClassCastException for
        // the first child whose class does not match its parameter.
        return new EditTaskPriceFragmentBinding((FrameLayout) rootView,
                (FrameLayout) rootView.findViewById(R.id.badgeContainer),
                (TextView) rootView.findViewById(R.id.amountText),
                (LinearLayout) rootView.findViewById(R.id.contentLayout),
                rootView.findViewById(R.id.divider),
                (NumberTextFieldView) rootView.findViewById(R.id.numberInput),
                (ScrollView) rootView.findViewById(R.id.scrollContainer),
                (LinearLayout) rootView.findViewById(R.id.topLayout),
                (RadioButton) rootView.findViewById(R.id.optionSecondRadio),
                (RadioButton) rootView.findViewById(R.id.optionFirstRadio),
                (FieldIconDisclosureView) rootView.findViewById(R.id.disclosureField),
                (LinearLayout) rootView.findViewById(R.id.actionContainer),
                (LinearLayout) rootView.findViewById(R.id.bottomLayout),
                (SwitchCompat) rootView.findViewById(R.id.actionSwitch),
                (SwitchCompat) rootView.findViewById(R.id.switchToggle),
                rootView.findViewById(R.id.actionDivider),
                (TextView) rootView.findViewById(R.id.actionText),
                (TextView) rootView.findViewById(R.id.helperText),
                (RadioGroup) rootView.findViewById(R.id.optionGroup),
                (LinearLayout) rootView.findViewById(R.id.detailsLayout),
                (ImageView) rootView.findViewById(R.id.badgeIcon),
                (TextView) rootView.findViewById(R.id.footerText));
    }
}
