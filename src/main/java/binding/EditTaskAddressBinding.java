/*
 * Holds an inflated edit-task address layout and the toolbar that bind looks up once by id. bind
 * either returns a binding with a non-null toolbar or throws, so holders never see a missing
 * toolbar.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.CentringToolbar;

/**
 * Binding for edit_task_address_activity: the toolbar above the fragment's container.
 */
public final class EditTaskAddressBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CentringToolbar toolbar;

    private EditTaskAddressBinding(@NonNull View rootView, @NonNull CentringToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskAddressBinding bind(@NonNull View rootView) {
        CentringToolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName turns the integer id into its resource name, so the message says
            // which view is absent rather than showing a number.
            String missingId = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new EditTaskAddressBinding(rootView, toolbar);
    }
}
