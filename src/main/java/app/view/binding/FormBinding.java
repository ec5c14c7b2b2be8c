/*
 * Collects typed references to the views of a sign-in style form, an email field, a password
 * field, two checkboxes, labels and a submit button, under one FrameLayout root. The static bind
 * method is the only way to get an instance. It searches the given view for each required id in a
 * fixed order and moves to the next id only if the current one was found. When every lookup
 * succeeds it passes them all to the private constructor; otherwise it throws a
 * NullPointerException naming the first id it could not find. The root given to bind is stored
 * twice, so getRoot and buttonContainer return the same FrameLayout.
 */
package app.view.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.TextFieldView;

import activityNavigation.ResourceIds;

public final class FormBinding implements ViewBinding {

    /**
     * Returned by getRoot to satisfy ViewBinding; bind sets it to the same object it stores in
     * buttonContainer.
     */
    private final FrameLayout root;

    /**
     * Every public field is final and non-null once bind returns, so callers need no null checks;
     * the fields are not looked up again if the hierarchy changes later.
     */
    public final @NonNull LinearLayout formLayout;
    public final @NonNull CheckBox termsCheckBox;
    public final @NonNull TextView titleLabel;
    public final @NonNull TextView subtitleLabel;
    public final @NonNull TextFieldView emailField;
    public final @NonNull TextView emailErrorText;
    public final @NonNull TextFieldView passwordField;
    public final @NonNull LinearLayout checkboxLayout;
    public final @NonNull CheckBox rememberCheckBox;
    public final @NonNull TextView forgotPasswordText;
    public final @NonNull TextView helperText;
    public final @NonNull FrameLayout footerLayout;
    public final @NonNull FrameLayout buttonContainer;
    /**
     * submitButton is looked up last, after the root cast, so a missing button is reported only
     * when every other view exists and the root is a FrameLayout.
     */
    public final @NonNull MainButtonWithBubbleView submitButton;

    /**
     * Private, so an instance exists only after bind has found every view. Neighbouring parameters
     * share types (two CheckBoxes, two TextFieldViews, several TextViews), so a swapped argument
     * in bind would still compile but bind the wrong view; the order here must match the call in
     * bind.
     */
    private FormBinding(
            @NonNull FrameLayout root,
            @NonNull LinearLayout formLayout,
            @NonNull CheckBox termsCheckBox,
            @NonNull TextView titleLabel,
            @NonNull TextView subtitleLabel,
            @NonNull TextFieldView emailField,
            @NonNull TextView emailErrorText,
            @NonNull TextFieldView passwordField,
            @NonNull LinearLayout checkboxLayout,
            @NonNull CheckBox rememberCheckBox,
            @NonNull TextView forgotPasswordText,
            @NonNull TextView helperText,
            @NonNull FrameLayout footerLayout,
            @NonNull FrameLayout buttonContainer,
            @NonNull MainButtonWithBubbleView submitButton
    ) {
        // bind passes the same reference for root and for buttonContainer.
        this.root = root;

        this.formLayout = formLayout;
        this.termsCheckBox = termsCheckBox;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.emailField = emailField;
        this.emailErrorText = emailErrorText;
        this.passwordField = passwordField;
        this.checkboxLayout = checkboxLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.forgotPasswordText = forgotPasswordText;
        this.helperText = helperText;
        this.footerLayout = footerLayout;
        this.buttonContainer = buttonContainer;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, and the failure path after the chain
        // relies on this to name the missing view. For example, if titleLabel is absent, id was
        // set to ResourceIds.titleLabel just before that lookup, so the message names it and
        // subtitleLabel onward are never searched.
        int id = ResourceIds.formLayout;

        // findChildViewById searches the children of view and their descendants, not view itself,
        // and returns null if view is not a ViewGroup or nothing matches. Its generic result is
        // cast to the variable's type, so a view with the right id but another class fails with
        // ClassCastException rather than taking the null path.
        LinearLayout formLayout = ViewBindings.findChildViewById(view, id);
        if (formLayout != null) {
            id = ResourceIds.termsCheckBox;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(view, id);
            if (termsCheckBox != null) {
                id = ResourceIds.titleLabel;
                TextView titleLabel = ViewBindings.findChildViewById(view, id);
                if (titleLabel != null) {
                    id = ResourceIds.subtitleLabel;
                    TextView subtitleLabel = ViewBindings.findChildViewById(view, id);
                    if (subtitleLabel != null) {
                        id = ResourceIds.emailField;
                        TextFieldView emailField = ViewBindings.findChildViewById(view, id);
                        if (emailField != null) {
                            id = ResourceIds.emailErrorText;
                            TextView emailErrorText = ViewBindings.findChildViewById(view, id);
                            if (emailErrorText != null) {
                                id = ResourceIds.passwordField;
                                TextFieldView passwordField = ViewBindings.findChildViewById(view, id);
                                if (passwordField != null) {
                                    id = ResourceIds.checkboxLayout;
                                    LinearLayout checkboxLayout = ViewBindings.findChildViewById(view, id);
                                    if (checkboxLayout != null) {
                                        id = ResourceIds.rememberCheckBox;
                                        CheckBox rememberCheckBox = ViewBindings.findChildViewById(view, id);
                                        if (rememberCheckBox != null) {
                                            id = ResourceIds.forgotPasswordText;
                                            TextView forgotPasswordText = ViewBindings.findChildViewById(view, id);
                                            if (forgotPasswordText != null) {
                                                id = ResourceIds.helperText;
                                                TextView helperText = ViewBindings.findChildViewById(view, id);
                                                if (helperText != null) {
                                                    id = ResourceIds.footerLayout;
                                                    FrameLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                                    if (footerLayout != null) {
                                                        // The root view doubles as the button container.
                                                        FrameLayout buttonContainer = (FrameLayout) view;
                                                        // The FrameLayout cast on the line above runs only
                                                        // after all twelve earlier lookups succeed, so a
                                                        // root of another type throws ClassCastException
                                                        // there, before submitButton is searched.
                                                        id = ResourceIds.submitButton;
                                                        MainButtonWithBubbleView submitButton = ViewBindings.findChildViewById(view, id);
                                                        if (submitButton != null) {
                                                            // buttonContainer is passed as both the root and the
                                                            // buttonContainer argument, which is why getRoot and
                                                            // the buttonContainer field are one object.
                                                            return new FormBinding(
                                                                    buttonContainer,
                                                                    formLayout,
                                                                    termsCheckBox,
                                                                    titleLabel,
                                                                    subtitleLabel,
                                                                    emailField,
                                                                    emailErrorText,
                                                                    passwordField,
                                                                    checkboxLayout,
                                                                    rememberCheckBox,
                                                                    forgotPasswordText,
                                                                    helperText,
                                                                    footerLayout,
                                                                    buttonContainer,
                                                                    submitButton
                                                            );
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

        // Reached only after some lookup returned null, because each branch that finds everything
        // returns. getResourceName turns the int id into its full package:type/entry name for the
        // message, and itself throws Resources.NotFoundException if the id is not among the view's
        // resources.
        String missingId = view.getResources().getResourceName(id);
        // Failure surfaces as an exception rather than a null or partly filled binding, so bind
        // either returns a complete object or none.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
