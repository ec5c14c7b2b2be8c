/*
 * Binds a FrameLayout root and the single EditText found under IdRes.input. bind performs one
 * lookup and either returns the binding or throws a NullPointerException naming the input ID, so
 * inputEditText is never null on a returned instance.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bootstrap.IdRes;

public final class EditTextFrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    public final EditText inputEditText;

    private EditTextFrameBinding(
            FrameLayout rootView,
            EditText inputEditText) {

        this.rootView = rootView;

        this.inputEditText = inputEditText;
    }

    public static EditTextFrameBinding bind(View rootView) {

        int id;
        id = IdRes.input;
        // A null result here means no view with IdRes.input was found under the root, which sends
        // control to the error path below.
        EditText inputEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (inputEditText != null) {
            return new EditTextFrameBinding(
                    (FrameLayout) rootView,
                    inputEditText);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
