/*
 * Holds typed references to a layout under a FrameLayout root: its toolbar, a
 * MultilineTextFieldView, a TextView and a FrameLayout. bind finds the four in order through
 * nested null checks and builds the binding only in the innermost branch. Any miss falls out to a
 * NullPointerException naming the view.
 */
package com.zalmefen.userProfileImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.MultilineTextFieldView;
import com.zalmefen.userProfileImpl.R;

/**
 * Binding for fragment_user_complain: the toolbar, the complaint's text field, the send button
 * and the progress overlay.
 */
public final class FragmentUserComplainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MultilineTextFieldView multilineField;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FrameLayout contentFrame;

    private FragmentUserComplainBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
            @NonNull MultilineTextFieldView multilineField, @NonNull TextView firstText,
            @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.multilineField = multilineField;
        this.firstText = firstText;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserComplainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed check it still names the view
        // that was not found.
        int id = R.id.toolbar;
        // findChildViewById searches below rootView, not rootView itself, and returns null for a
        // missing id.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.multilineField;
            MultilineTextFieldView multilineField = ViewBindings.findChildViewById(rootView, id);
            if (multilineField != null) {
                id = R.id.firstText;
                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = R.id.contentFrame;
                    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                    if (contentFrame != null) {
                        // The cast throws ClassCastException if the root is not a FrameLayout.
                        return new FragmentUserComplainBinding((FrameLayout) rootView, toolbar,
                                multilineField, firstText, contentFrame);
                    }
                }
            }
        }
        // If firstText is missing, the toolbar and multilineField checks passed, id is
        // R.id.firstText, and the message gives that resource's full package:id/firstText name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
