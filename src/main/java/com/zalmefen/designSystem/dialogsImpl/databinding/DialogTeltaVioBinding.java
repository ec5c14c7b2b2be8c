/*
 * Holds typed references to a single-drum dialog layout: a label, one DrumPicker and an OK
 * TextView under a LinearLayout root. bind looks the three up in order and builds the binding only
 * when all exist. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zalmefen.designSystem.dialogsImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.picker.DrumPicker;

/**
 * Binding of TeltaVioDialog's layout (dialog_single_drum_picker): the label, the drum and the OK button.
 */
public final class DialogTeltaVioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final DrumPicker drumPicker;

    @NonNull
    public final TextView tvOkButton;

    /**
     * The constructor is private, so the only way to obtain an instance is through bind's checked
     * lookups.
     */
    private DialogTeltaVioBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull DrumPicker drumPicker, @NonNull TextView tvOkButton) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.drumPicker = drumPicker;
        this.tvOkButton = tvOkButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeltaVioBinding bind(@NonNull View rootView) {
        // This records the id of the lookup in progress, so after a failed lookup it names the
        // view that was absent.
        int id;
        // A null result breaks to the throw after this block. For example, if tvLabel is present
        // but drumPicker is missing, id is R.id.drumPicker, and tvOkButton is not looked up at
        // all.
        missingId: {
            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }
            id = R.id.drumPicker;
            DrumPicker drumPicker = ViewBindings.findChildViewById(rootView, id);
            if (drumPicker == null) {
                break missingId;
            }
            id = R.id.tvOkButton;
            TextView tvOkButton = ViewBindings.findChildViewById(rootView, id);
            if (tvOkButton == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout. Passing another view type throws
            // ClassCastException here instead.
            return new DialogTeltaVioBinding((LinearLayout) rootView, tvLabel, drumPicker, tvOkButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
