/*
 * Binds the phone executors banner: bind finds its one TextView below a LinearLayout root or
 * throws naming the missing id, and getRoot returns that root.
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
 * Views of the executors banner that the phone page includes.
 */
public final class IxsaRaPhoneExecutorsBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private IxsaRaPhoneExecutorsBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static IxsaRaPhoneExecutorsBannerBinding bind(@NonNull View view) {
        // findChildViewById looks below view, so the text view must be a descendant of the
        // banner's root, not the root itself.
        int id = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The LinearLayout cast fails with ClassCastException if bind is given a root of
            // another type.
            return new IxsaRaPhoneExecutorsBannerBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
