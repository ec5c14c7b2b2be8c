/*
 * Binds a FrameLayout root to its check button and progress bar. bind looks up the button and then
 * the progress bar, and throws NullPointerException with the resource name of the first one
 * missing. It then casts the root and passes all three views to the private constructor; the
 * fields are final, so a binding does not change after it is created.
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

/**
 * Binding for fragment_check_self_employed: the check button and its progress.
 */
public final class FragmentCheckSelfEmployedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button checkButton;

    @NonNull
    public final ProgressBar progress;

    private FragmentCheckSelfEmployedBinding(@NonNull FrameLayout rootView, @NonNull Button checkButton, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.checkButton = checkButton;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckSelfEmployedBinding bind(@NonNull View rootView) {
        // The button is searched first, so when both views are absent the message names the
        // button.
        Button checkButton = ViewBindings.findChildViewById(rootView, R.id.checkButton);
        if (checkButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkButton)));
        }
        ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
        }
        return new FragmentCheckSelfEmployedBinding((FrameLayout) rootView, checkButton, progress);
    }
}
