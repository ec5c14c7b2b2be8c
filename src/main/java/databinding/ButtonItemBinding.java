/*
 * Wraps an inflated tasks-list button item. bind finds its one required child and pairs it with
 * the root, and throws if the child is absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.zalmefen.designSystem.view.CreateTaskBannerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tasksListImpl.R;

/**
 * Binding for tasks_list_button_item.
 */
public final class ButtonItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CreateTaskBannerView buttonView;

    private ButtonItemBinding(@NonNull FrameLayout rootView, @NonNull CreateTaskBannerView buttonView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.buttonView;
        // Searches the root's descendants, not the root itself; a null result means the layout
        // lacks this id.
        CreateTaskBannerView buttonView = ViewBindings.findChildViewById(rootView, id);
        if (buttonView != null) {
            // A root that is not a FrameLayout fails here with ClassCastException.
            return new ButtonItemBinding((FrameLayout) rootView, buttonView);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
