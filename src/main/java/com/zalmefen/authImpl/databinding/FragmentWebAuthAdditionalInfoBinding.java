/*
 * Binds thirteen child views of a FrameLayout-rooted form: layouts, labels and error text, two
 * TextFieldView inputs, two CheckBoxes and a MainButtonWithBubbleView. bind looks the ids up in
 * alphabetical order of field name inside a labelled block; the first view not found breaks out to
 * one shared throw. Only a full set is cast and passed to the private constructor, so each public
 * field is set once and is never null for the binding's whole life.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.authImpl.R;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.TextFieldView;

/**
 * Binding for fragment_web_auth_additional_info: name and e-mail fields with their errors, the two consents, the button and the progress.
 */
public final class FragmentWebAuthAdditionalInfoBinding implements ViewBinding {
    /**
     * The outermost FrameLayout, which getRoot hands back; every child below is looked up beneath
     * it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout checkboxLayout;

    @NonNull
    public final TextView emailErrorText;

    @NonNull
    public final TextFieldView emailField;

    @NonNull
    public final FrameLayout footerLayout;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextFieldView passwordField;

    /**
     * rememberCheckBox and termsCheckBox are both required; a layout lacking either fails bind.
     */
    @NonNull
    public final CheckBox rememberCheckBox;

    @NonNull
    public final MainButtonWithBubbleView submitButton;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final TextView titleLabel;

    /**
     * Private; the argument order matches the field order, and several neighbouring parameters
     * share a type, so a swapped pair would still compile while binding the wrong views.
     */
    private FragmentWebAuthAdditionalInfoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout checkboxLayout, @NonNull TextView emailErrorText, @NonNull TextFieldView emailField, @NonNull FrameLayout footerLayout, @NonNull TextView forgotPasswordText, @NonNull LinearLayout formLayout, @NonNull TextView helperText, @NonNull TextFieldView passwordField, @NonNull CheckBox rememberCheckBox, @NonNull MainButtonWithBubbleView submitButton, @NonNull TextView subtitleLabel, @NonNull CheckBox termsCheckBox, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.checkboxLayout = checkboxLayout;
        this.emailErrorText = emailErrorText;
        this.emailField = emailField;
        this.footerLayout = footerLayout;
        this.forgotPasswordText = forgotPasswordText;
        this.formLayout = formLayout;
        this.helperText = helperText;
        this.passwordField = passwordField;
        this.rememberCheckBox = rememberCheckBox;
        this.submitButton = submitButton;
        this.subtitleLabel = subtitleLabel;
        this.termsCheckBox = termsCheckBox;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebAuthAdditionalInfoBinding bind(@NonNull View rootView) {
        // The ids of the views the page binds; a missing one names itself in the exception.
        int id;
        // break missingId leaves this block with id unchanged, skipping every later lookup and the
        // return, so execution lands on the single throw after the block.
        missingId: {
            id = R.id.checkboxLayout;
            LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout == null) {
                break missingId;
            }
            id = R.id.emailErrorText;
            TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
            if (emailErrorText == null) {
                break missingId;
            }
            // The lookup's result is cast to TextFieldView on assignment, so a view of another
            // class under this id throws a ClassCastException rather than the missing-view error.
            id = R.id.emailField;
            TextFieldView emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.forgotPasswordText;
            TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordText == null) {
                break missingId;
            }
            id = R.id.formLayout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }
            id = R.id.helperText;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }
            id = R.id.passwordField;
            TextFieldView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }
            // Lookups stop at the first gap: if rememberCheckBox and titleLabel are both absent,
            // only rememberCheckBox is reported, and titleLabel is never searched.
            id = R.id.rememberCheckBox;
            CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckBox == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MainButtonWithBubbleView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.subtitleLabel;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }
            id = R.id.termsCheckBox;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }
            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            // Reached only when all thirteen checks passed; the root is cast to FrameLayout here,
            // so a root of another type fails with a ClassCastException after the children were
            // found.
            return new FragmentWebAuthAdditionalInfoBinding((FrameLayout) rootView, checkboxLayout, emailErrorText, emailField, footerLayout, forgotPasswordText, formLayout, helperText, passwordField, rememberCheckBox, submitButton, subtitleLabel, termsCheckBox, titleLabel);
        }
        // getResourceName gives the package-qualified name of the failed id in package:id/entry
        // form, and the message is that name after a fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
