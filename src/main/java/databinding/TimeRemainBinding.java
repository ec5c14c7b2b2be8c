/*
 * Binds the drawer's countdown block: bind finds the border, the countdown text and the
 * select-task button under a root LinearLayout and stores them, with that root, in final non-null
 * fields.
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

/** Binding of drawer_time_remaining, the drawer's trial countdown (TimeRemainingView). */
public final class TimeRemainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View border;

    @NonNull
    public final TextView timeRemainText;

    @NonNull
    public final Button selectTaskButton;

    private TimeRemainBinding(@NonNull LinearLayout rootView, @NonNull View border, @NonNull TextView timeRemainText, @NonNull Button selectTaskButton) {
        this.rootView = rootView;
        this.border = border;
        this.timeRemainText = timeRemainText;
        this.selectTaskButton = selectTaskButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Views are looked up in the order border, text, button, by findChildViewById, which does not
     * test the root itself. The labelled block is left by break on the first null, with id still
     * holding that view's id. So a missing timeRemainText is reported even if the button is
     * missing too, and only a complete set reaches the constructor.
     */
    @NonNull
    public static TimeRemainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }
            id = R.id.timeRemainText;
            TextView timeRemainText = ViewBindings.findChildViewById(rootView, id);
            if (timeRemainText == null) {
                break missingId;
            }
            id = R.id.selectTaskButton;
            Button selectTaskButton = ViewBindings.findChildViewById(rootView, id);
            if (selectTaskButton == null) {
                break missingId;
            }
            return new TimeRemainBinding((LinearLayout) rootView, border, timeRemainText, selectTaskButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
