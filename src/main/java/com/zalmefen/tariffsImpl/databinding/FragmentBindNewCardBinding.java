/*
 * Binds a LinearLayout-rooted layout to five views: two TextFieldViews, a PasswordFieldView, a
 * TextView and a FrameLayout, looked up in the order emailField, loginField, passwordField,
 * titleText, formContainer. bind yields an instance only when all five exist. The first absent one
 * stops the lookups and is named, by resource name, in the NullPointerException it throws.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.PasswordFieldView;
import com.zalmefen.designSystem.view.TextFieldView;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_bind_new_card: the new card page: the card number, expiry and code fields, the pay button and the progress container.
 */
public final class FragmentBindNewCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * emailField and loginField share the TextFieldView type, so they are told apart only by their
     * ids, R.id.emailField and R.id.loginField.
     */
    @NonNull
    public final TextFieldView emailField;

    @NonNull
    public final TextFieldView loginField;

    @NonNull
    public final PasswordFieldView passwordField;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout formContainer;

    private FragmentBindNewCardBinding(@NonNull LinearLayout rootView, @NonNull TextFieldView emailField, @NonNull TextFieldView loginField, @NonNull PasswordFieldView passwordField, @NonNull TextView titleText, @NonNull FrameLayout formContainer) {
        this.rootView = rootView;
        this.emailField = emailField;
        this.loginField = loginField;
        this.passwordField = passwordField;
        this.titleText = titleText;
        this.formContainer = formContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindNewCardBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block reaches the throw with id left at the failing lookup; views
        // after it in the order are never searched.
        missingId: {
            id = R.id.emailField;
            TextFieldView emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.loginField;
            TextFieldView loginField = ViewBindings.findChildViewById(rootView, id);
            if (loginField == null) {
                break missingId;
            }
            id = R.id.passwordField;
            PasswordFieldView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.formContainer;
            FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }
            // All five views are non-null here; the root must be a LinearLayout or the cast fails.
            return new FragmentBindNewCardBinding((LinearLayout) rootView, emailField, loginField, passwordField, titleText, formContainer);
        }
        // getResourceName converts the numeric id into its package:type/entry name, so the message
        // identifies the view by name rather than by number.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
