/*
 * Binds a radio option row. bind finds the caption, radio button, title and value views under the
 * given root in that order. When all four exist, it returns them with the root cast to
 * ConstraintLayout. The first missing child stops the chain, and its id is reported through a
 * NullPointerException whose message holds that child's resource name.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView optionCaption;

    @NonNull
    public final RadioButton optionRadio;

    @NonNull
    public final TextView optionTitle;

    @NonNull
    public final TextView optionValue;

    private RadioOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView optionCaption, @NonNull RadioButton optionRadio, @NonNull TextView optionTitle, @NonNull TextView optionValue) {
        this.rootView = rootView;
        this.optionCaption = optionCaption;
        this.optionRadio = optionRadio;
        this.optionTitle = optionTitle;
        this.optionValue = optionValue;
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View view) {
        // Seeded with the first lookup's id so a missing caption, which has no else branch, is
        // reported. For example, if caption and radio are found but optionTitle is null, id
        // becomes IdRes.optionTitle and the value lookup is skipped.
        int id = IdRes.optionCaption;
        TextView optionCaption = (TextView) ViewBindings.findChildViewById(view, id);
        if (optionCaption != null) {
            int optionRadioId = IdRes.optionRadio;
            // A child with this id that is not a RadioButton throws ClassCastException here rather
            // than being reported as missing.
            RadioButton optionRadio = (RadioButton) ViewBindings.findChildViewById(view, optionRadioId);
            if (optionRadio != null) {
                int optionTitleId = IdRes.optionTitle;
                TextView optionTitle = (TextView) ViewBindings.findChildViewById(view, optionTitleId);
                if (optionTitle != null) {
                    int optionValueId = IdRes.optionValue;
                    TextView optionValue = (TextView) ViewBindings.findChildViewById(view, optionValueId);
                    if (optionValue != null) {
                        return new RadioOptionBinding((ConstraintLayout) view, optionCaption, optionRadio, optionTitle, optionValue);
                    }
                    id = optionValueId;
                } else {
                    id = optionTitleId;
                }
            } else {
                id = optionRadioId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
