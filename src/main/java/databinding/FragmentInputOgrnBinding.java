/*
 * Binds a FrameLayout root to a TextFieldView, a Button and a ProgressBar. bind checks the views
 * one at a time, field first, with its own throw for each, so the message names the first absent
 * ID. Each later lookup runs only after the earlier ones succeed. The root is cast to FrameLayout
 * last, once all three views are known to exist.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.TextFieldView;

/**
 * Binding for layout_business_status_input_ogrn: the OGRN field, its button and progress.
 */
public final class FragmentInputOgrnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextFieldView viewOgrnField;

    @NonNull
    public final Button viewOgrnButton;

    @NonNull
    public final ProgressBar viewOgrnProgressBar;

    private FragmentInputOgrnBinding(@NonNull FrameLayout rootView, @NonNull TextFieldView viewOgrnField, @NonNull Button viewOgrnButton, @NonNull ProgressBar viewOgrnProgressBar) {
        this.rootView = rootView;
        this.viewOgrnField = viewOgrnField;
        this.viewOgrnButton = viewOgrnButton;
        this.viewOgrnProgressBar = viewOgrnProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputOgrnBinding bind(@NonNull View rootView) {
        // The view at this ID must be a TextFieldView or a subclass, or the assignment throws
        // ClassCastException.
        TextFieldView viewOgrnField = ViewBindings.findChildViewById(rootView, R.id.viewOgrnField);
        if (viewOgrnField == null) {
            // The resource name is looked up only on failure, so a successful bind never touches
            // the Resources object.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewOgrnField)));
        }
        Button viewOgrnButton = ViewBindings.findChildViewById(rootView, R.id.viewOgrnButton);
        if (viewOgrnButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewOgrnButton)));
        }
        ProgressBar viewOgrnProgressBar = ViewBindings.findChildViewById(rootView, R.id.viewOgrnProgressBar);
        if (viewOgrnProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewOgrnProgressBar)));
        }
        return new FragmentInputOgrnBinding((FrameLayout) rootView, viewOgrnField, viewOgrnButton, viewOgrnProgressBar);
    }
}
