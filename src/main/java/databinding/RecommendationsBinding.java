/*
 * Binds the safety-tips screen's root LinearLayout together with its toolbar and close button,
 * both looked up under that root by bind and kept in public final fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/** Binding of task_card_features_safe_work_recommendations, the safety tips for executors. */
public final class RecommendationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button closeButton;

    private RecommendationsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the toolbar, then the close button, with ViewBindings.findChildViewById, which
     * skips the root itself. A null result breaks out of the labelled block with id still naming
     * that view, so the NullPointerException names the first one missing. The cast to LinearLayout
     * throws ClassCastException if the root has another type.
     */
    @NonNull
    public static RecommendationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new RecommendationsBinding((LinearLayout) rootView, toolbar, closeButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
