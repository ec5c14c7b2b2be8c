/*
 * Binds a layout whose root is a FrameLayout and which holds a single-line and a multiline text
 * field, exposing nine required descendants as public fields. The static bind method looks up each
 * one by id in a fixed order and calls the private constructor only after all nine are found, so a
 * returned instance never holds a null view. A missing view stops the chain with a
 * NullPointerException that names that view's resource. Six of its ids are ones ListStateBinding
 * also resolves: contentLayout, secondaryFrame, loadingAnimation, messageText, frameOne and
 * frameTwo.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.modules.ViewResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.MultilineTextFieldView;
import com.zalmefen.designSystem.view.TextFieldView;

public final class TextFieldsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, after the cast at the constructor call.
     */
    private final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final FrameLayout secondaryFrame;
    public final TextView captionText;
    public final LottieAnimationView loadingAnimation;
    public final MultilineTextFieldView multilineField;
    public final TextFieldView textField;
    public final TextView footerText;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;

    private TextFieldsBinding(FrameLayout rootView, LinearLayout contentLayout, FrameLayout secondaryFrame,
            TextView captionText, LottieAnimationView loadingAnimation, MultilineTextFieldView multilineField,
            TextFieldView textField, TextView footerText, FrameLayout frameOne, FrameLayout frameTwo) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.secondaryFrame = secondaryFrame;
        this.captionText = captionText;
        this.loadingAnimation = loadingAnimation;
        this.multilineField = multilineField;
        this.textField = textField;
        this.footerText = footerText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextFieldsBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved, so the error code after the chain can name whichever view
        // was missing first.
        int id;
        id = ViewResourceIds.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ViewResourceIds.secondaryFrame;
            FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFrame != null) {
                // This lookup and the two field lookups below use ids that ListStateBinding does
                // not use. The lookups around them share that class's ids.
                id = ViewResourceIds.captionText;
                TextView captionText = ViewBindings.findChildViewById(rootView, id);
                if (captionText != null) {
                    id = ViewResourceIds.loadingAnimation;
                    LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
                    if (loadingAnimation != null) {
                        // The generic lookup casts to MultilineTextFieldView here and to
                        // TextFieldView next, so each id must hold that class or a subclass, or a
                        // ClassCastException replaces the missing-view error.
                        id = ViewResourceIds.multilineField;
                        MultilineTextFieldView multilineField = ViewBindings.findChildViewById(rootView, id);
                        if (multilineField != null) {
                            id = ViewResourceIds.textField;
                            TextFieldView textField = ViewBindings.findChildViewById(rootView, id);
                            if (textField != null) {
                                // The footerText field is filled from the messageText id, so a
                                // missing footer is reported under messageText.
                                id = ViewResourceIds.messageText;
                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    id = ViewResourceIds.frameOne;
                                    FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
                                    if (frameOne != null) {
                                        id = ViewResourceIds.frameTwo;
                                        FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
                                        if (frameTwo != null) {
                                            // Only the ninth successful lookup reaches this call.
                                            // Casting rootView throws ClassCastException when the
                                            // root is not a FrameLayout, even though every child
                                            // was found.
                                            return new TextFieldsBinding((FrameLayout) rootView, contentLayout, 
                                                secondaryFrame, captionText, loadingAnimation, multilineField, 
                                                textField, footerText, frameOne, frameTwo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with contentLayout, secondaryFrame and captionText found but loadingAnimation
        // absent, id equals ViewResourceIds.loadingAnimation here, so the message names that
        // resource rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
