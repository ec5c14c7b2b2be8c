/*
 * Holds typed references to four child views of a layout with a FrameLayout root. bind looks them
 * up in a fixed order with nested null checks and, only when all are found, casts the root and
 * hands them to the private constructor. The first view not found ends in a NullPointerException
 * naming its id, so a returned binding never has a null field.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.authImpl.R;

/**
 * Binding for fragment_disabled_account: the message, the restore and decline buttons, the progress.
 */
public final class FragmentDisabledAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private FragmentDisabledAccountBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer,
            @NonNull TextView messageText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDisabledAccountBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on the fall-through to the throw it holds the first id
        // not found; with messageText absent, for example, it still equals R.id.messageText.
        int id = R.id.contentContainer;
        FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The root is cast only after every child is found; a root of another type
                        // fails here with a ClassCastException.
                        return new FragmentDisabledAccountBinding((FrameLayout) rootView, contentContainer,
                                messageText, subtitleText, titleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
