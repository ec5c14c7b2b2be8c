/*
 * Binds five child views under a LinearLayout root: a content FrameLayout, a left FrameLayout, two
 * TextFieldView inputs and a MainButtonWithBubbleView. bind searches for them in a fixed order and
 * stops at the first one not found, reporting its resource name in a NullPointerException. When
 * all five exist, it casts the root and passes them to the private constructor, which only stores
 * them.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.TextFieldView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.authImpl.R;

/**
 * Binding for fragment_sign_up_email: back, the e-mail and name fields, the submit button with its bubble, the progress.
 */
public final class FragmentSignUpEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextFieldView firstInputField;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final TextFieldView secondInputField;

    @NonNull
    public final MainButtonWithBubbleView submitButton;

    private FragmentSignUpEmailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer, @NonNull TextFieldView firstInputField, @NonNull FrameLayout leftContainer, @NonNull TextFieldView secondInputField, @NonNull MainButtonWithBubbleView submitButton) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.firstInputField = firstInputField;
        this.leftContainer = leftContainer;
        this.secondInputField = secondInputField;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block rather than throwing on the spot, so the
        // message is built in one place after it; the block's only normal exit is the return.
        missingId: {
            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.firstInputField;
            TextFieldView firstInputField = ViewBindings.findChildViewById(rootView, id);
            if (firstInputField == null) {
                break missingId;
            }
            id = R.id.leftContainer;
            FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }
            id = R.id.secondInputField;
            TextFieldView secondInputField = ViewBindings.findChildViewById(rootView, id);
            if (secondInputField == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MainButtonWithBubbleView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // The LinearLayout cast sits after all lookups, so a wrong root type shows up as a
            // ClassCastException only once every child has been found.
            return new FragmentSignUpEmailBinding((LinearLayout) rootView, contentContainer, firstInputField, leftContainer, secondInputField, submitButton);
        }
        // id still equals the last id tried: with firstInputField absent, contentContainer was
        // found, id was then set to R.id.firstInputField, and the break left it there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
