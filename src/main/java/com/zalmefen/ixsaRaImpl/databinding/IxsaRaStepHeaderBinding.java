/*
 * Binds the step header: bind finds the header's TextView beneath a LinearLayout root and throws a
 * NullPointerException naming the id when it is absent; getRoot returns the root.
 */
package com.zalmefen.ixsaRaImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.ixsaRaImpl.R;

/**
 * Views of the header that the wizard's step page includes.
 */
public final class IxsaRaStepHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerText;

    private IxsaRaStepHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @NonNull
    public static IxsaRaStepHeaderBinding bind(@NonNull View view) {
        // StepFragmentIxsaRaBinding calls this with the included header view, so a missing
        // headerText surfaces as a failure while binding the step page.
        int id = R.id.headerText;
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (headerText != null) {
            // The cast expects the header's root to be a LinearLayout.
            return new IxsaRaStepHeaderBinding((LinearLayout) view, headerText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
