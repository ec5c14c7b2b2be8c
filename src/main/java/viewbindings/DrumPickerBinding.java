/*
 * Binds a root LinearLayout to two labels and two DrumPicker views found by id. bind fails with a
 * NullPointerException that names the first id it could not resolve.
 */
package viewbindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.designSystem.picker.DrumPicker;

public final class DrumPickerBinding implements k8.a_2 {

    public final TextView endLabel;

    public final DrumPicker endPicker;

    private final LinearLayout rootView;

    public final TextView startLabel;

    public final DrumPicker startPicker;

    private DrumPickerBinding(LinearLayout rootView, TextView startLabel, TextView endLabel, DrumPicker startPicker, DrumPicker endPicker) {
        this.rootView = rootView;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.startPicker = startPicker;
        this.endPicker = endPicker;
    }

    public static DrumPickerBinding bind(View rootView) {
        // id always holds the last id tried, so the error path below can name the view that was
        // absent.
        int id = app.registration.data.ViewIds.startLabel;
        TextView startLabel = (TextView) k8.b_2.a(rootView, id);
        if (startLabel != null) {
            id = app.registration.data.ViewIds.endLabel;
            TextView endLabel = (TextView) k8.b_2.a(rootView, id);
            if (endLabel != null) {
                id = app.registration.data.ViewIds.startPicker;
                DrumPicker startPicker = (DrumPicker) k8.b_2.a(rootView, id);
                if (startPicker != null) {
                    id = app.registration.data.ViewIds.endPicker;
                    DrumPicker endPicker = (DrumPicker) k8.b_2.a(rootView, id);
                    if (endPicker != null) {
                        // The root is cast to LinearLayout only after all four lookups succeed, so
                        // a root of another type throws ClassCastException at this point.
                        return new DrumPickerBinding((LinearLayout) rootView, startLabel, endLabel, startPicker, endPicker);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, a missing endLabel leaves
        // id at the endLabel id, the pickers are never looked up, and the message carries that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
