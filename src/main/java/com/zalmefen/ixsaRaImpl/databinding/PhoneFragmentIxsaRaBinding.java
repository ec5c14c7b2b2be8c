/*
 * Binds the phone page. bind finds the included banner's root by id and binds it with
 * IxsaRaPhoneExecutorsBannerBinding, then finds the TextFieldView, and wraps both with the page's
 * LinearLayout root. A missing view ends in a NullPointerException naming its id.
 */
package com.zalmefen.ixsaRaImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.TextFieldView;
import com.zalmefen.ixsaRaImpl.R;

/**
 * Views of the wizard's phone page: the included executors banner and the phone field.
 */
public final class PhoneFragmentIxsaRaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsaRaPhoneExecutorsBannerBinding included;

    @NonNull
    public final TextFieldView textField;

    private PhoneFragmentIxsaRaBinding(@NonNull LinearLayout rootView,
            @NonNull IxsaRaPhoneExecutorsBannerBinding included, @NonNull TextFieldView textField) {
        this.rootView = rootView;
        this.included = included;
        this.textField = textField;
    }

    @NonNull
    public static PhoneFragmentIxsaRaBinding bind(@NonNull View view) {
        int id = R.id.included;
        View includedView = ViewBindings.findChildViewById(view, id);
        if (includedView != null) {
            // The nested bind runs before textField is looked up and throws its own
            // NullPointerException if the banner's text view is missing, so that error names the
            // banner's id rather than one from this page.
            IxsaRaPhoneExecutorsBannerBinding included = IxsaRaPhoneExecutorsBannerBinding.bind(includedView);
            id = R.id.textField;
            TextFieldView textField = (TextFieldView) ViewBindings.findChildViewById(view, id);
            if (textField != null) {
                return new PhoneFragmentIxsaRaBinding((LinearLayout) view, included, textField);
            }
        }
        // Here id is either the included id or the text field's id, whichever lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
