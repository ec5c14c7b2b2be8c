/*
 * bind resolves the label, the first drum, the second drum and the confirm button in that order,
 * and returns the binding once all four are found. Any null lookup breaks out of the labelled
 * block to the throw, which names whichever id was current.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.picker.DrumPicker;

/**
 * Binding of DoubleDrumPickerDialog's layout (dialog_double_drum_picker): the label, the two drums and the confirm button.
 */
public final class DialogDoubleDrumPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final DrumPicker firstDrumPicker;

    @NonNull
    public final DrumPicker secondDrumPicker;

    @NonNull
    public final Button confirmButton;

    private DialogDoubleDrumPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull DrumPicker firstDrumPicker, @NonNull DrumPicker secondDrumPicker, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.label = label;
        this.firstDrumPicker = firstDrumPicker;
        this.secondDrumPicker = secondDrumPicker;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDoubleDrumPickerBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // Checked only once the label is found. If the label is missing, the message names
            // label and the drums are never looked up.
            id = R.id.firstDrumPicker;
            DrumPicker firstDrumPicker = ViewBindings.findChildViewById(rootView, id);
            if (firstDrumPicker == null) {
                break missingId;
            }
            id = R.id.secondDrumPicker;
            DrumPicker secondDrumPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondDrumPicker == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a layout with another root type throws
            // ClassCastException here.
            return new DialogDoubleDrumPickerBinding((LinearLayout) rootView, label, firstDrumPicker, secondDrumPicker, confirmButton);
        }
        // For example, with the label and both drums present but no confirm button, id is
        // R.id.confirmButton and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
