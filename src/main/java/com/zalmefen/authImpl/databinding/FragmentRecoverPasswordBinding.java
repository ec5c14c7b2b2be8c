/*
 * Gives typed access to four child views of a LinearLayout-rooted layout: two TextViews, an
 * EditText and a ProgressBar. bind looks them up one by one and throws at the first that is
 * absent, so a returned binding has all four fields set; the private constructor only stores them.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.authImpl.R;

/**
 * Binding for fragment_recover_password: the back button, the e-mail field, the send button and the progress.
 */
public final class FragmentRecoverPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftContainer;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ProgressBar inputContainer;

    private FragmentRecoverPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView leftContainer, @NonNull EditText inputField, @NonNull TextView labelText, @NonNull ProgressBar inputContainer) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.inputField = inputField;
        this.labelText = labelText;
        this.inputContainer = inputContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecoverPasswordBinding bind(@NonNull View rootView) {
        // The zero is overwritten at once; after that, id tracks the lookup in progress, so each
        // throw reports the id that was just not found.
        int id = 0;
        id = R.id.leftContainer;
        TextView leftContainer = ViewBindings.findChildViewById(rootView, id);
        if (leftContainer == null) {
            // getResourceName turns the numeric id into its full package:id/entry name, so the
            // message ends with the missing view's name, for example id/leftContainer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.inputField;
        EditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.inputContainer;
        ProgressBar inputContainer = ViewBindings.findChildViewById(rootView, id);
        if (inputContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all four lookups succeeded; the root is cast to LinearLayout here, and
        // a root of another type ends in a ClassCastException.
        return new FragmentRecoverPasswordBinding((LinearLayout) rootView, leftContainer, inputField, labelText, inputContainer);
    }
}

