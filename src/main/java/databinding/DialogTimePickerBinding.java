/*
 * bind finds the title, the hour drum, the minute drum and the confirm button in turn and builds
 * the binding only when all four exist. The labelled block lets any failed lookup jump straight to
 * a single throw, with id naming the view that was missing.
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
 * Binding of TimePickerBottomDialog's layout (dialog_time_picker): the title, the hour and minute drums and the confirm button.
 */
public final class DialogTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final DrumPicker hoursPicker;

    @NonNull
    public final DrumPicker minutesPicker;

    @NonNull
    public final Button confirmButton;

    private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull DrumPicker hoursPicker, @NonNull DrumPicker minutesPicker, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.title = title;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimePickerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is the id that came back null.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.hoursPicker;
            DrumPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
            if (hoursPicker == null) {
                break missingId;
            }
            // Reached only when the title and the hour drum are present. For example, if this
            // lookup fails, the message names minutesPicker and confirmButton goes unchecked.
            id = R.id.minutesPicker;
            DrumPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
            if (minutesPicker == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // A root other than a LinearLayout makes this cast throw ClassCastException.
            return new DialogTimePickerBinding((LinearLayout) rootView, title, hoursPicker, minutesPicker, confirmButton);
        }
        // getResourceName gives the id's resource name, so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
