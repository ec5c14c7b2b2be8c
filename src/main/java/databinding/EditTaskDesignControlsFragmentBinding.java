/*
 * Binds a LinearLayout root with one required child, a SingleSelectView. bind returns the pair
 * when the child is found and otherwise throws, naming the missing id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.editTaskImpl.R;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;

/**
 * Binding for edit_task_design_controls_fragment: the person type choice.
 */
public final class EditTaskDesignControlsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SingleSelectView singleSelect;

    private EditTaskDesignControlsFragmentBinding(@NonNull LinearLayout rootView, @NonNull SingleSelectView singleSelect) {
        this.rootView = rootView;
        this.singleSelect = singleSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskDesignControlsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means singleSelect was not found, so the
        // message names it.
        missingId: {
            id = R.id.singleSelect;
            SingleSelectView singleSelect = ViewBindings.findChildViewById(rootView, id);
            if (singleSelect == null) {
                break missingId;
            }

            // A root other than LinearLayout fails this cast with ClassCastException.
            return new EditTaskDesignControlsFragmentBinding((LinearLayout) rootView, singleSelect);
        }
        // getResourceName gives the readable name of R.id.singleSelect for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
