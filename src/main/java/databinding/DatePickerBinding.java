/*
 * bind looks up the five children in a fixed order (button, label, day, month, year) and builds
 * the binding only when every lookup succeeds. The first missing child ends the search, and its
 * id, still held in id, is named in the exception.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/**
 * Binding of DatePickerView's layout: the day, month and year wheels and the confirm button with
 * its label. Every child must be present, so no field is ever null.
 */
public final class DatePickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View pdButton;

    @NonNull
    public final TextView pdContinue;

    @NonNull
    public final RecyclerView pdDay;

    @NonNull
    public final RecyclerView pdMonth;

    @NonNull
    public final RecyclerView pdYear;

    private DatePickerBinding(@NonNull FrameLayout rootView, @NonNull View pdButton,
            @NonNull TextView pdContinue, @NonNull RecyclerView pdDay, @NonNull RecyclerView pdMonth,
            @NonNull RecyclerView pdYear) {
        this.rootView = rootView;
        this.pdButton = pdButton;
        this.pdContinue = pdContinue;
        this.pdDay = pdDay;
        this.pdMonth = pdMonth;
        this.pdYear = pdYear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds the id that failed.
        int id;
        // Leaving this block by break skips the return and reaches the throw. For example, with
        // pdButton and pdContinue found but pdDay absent, id is R.id.pdDay and the message names
        // pdDay, while pdMonth and pdYear are never checked.
        missingId: {
            id = R.id.pdButton;
            View pdButton = ViewBindings.findChildViewById(rootView, id);
            if (pdButton == null) {
                break missingId;
            }
            id = R.id.pdContinue;
            TextView pdContinue = ViewBindings.findChildViewById(rootView, id);
            if (pdContinue == null) {
                break missingId;
            }
            id = R.id.pdDay;
            RecyclerView pdDay = ViewBindings.findChildViewById(rootView, id);
            if (pdDay == null) {
                break missingId;
            }
            id = R.id.pdMonth;
            RecyclerView pdMonth = ViewBindings.findChildViewById(rootView, id);
            if (pdMonth == null) {
                break missingId;
            }
            id = R.id.pdYear;
            RecyclerView pdYear = ViewBindings.findChildViewById(rootView, id);
            if (pdYear == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new DatePickerBinding((FrameLayout) rootView, pdButton, pdContinue, pdDay, pdMonth, pdYear);
        }
        // Reached only through a break, so id names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
