/*
 * Gives typed access to a LinearLayout-rooted screen holding a toolbar, a FrameLayout container
 * and a WebView. bind resolves them in that order. Each id is stored before its lookup, a null
 * result breaks out of the labeled block, and the stored id names the missing view in the thrown
 * NullPointerException.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.trialImpl.R;

/**
 * Binding for fragment_trial_three_ds: the trial's 3-D Secure page: its toolbar, the progress container and the bank's page.
 */
public final class FragmentThreeDsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final WebView webView;

    private FragmentThreeDsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout container, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThreeDsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.webView;
            // bind only finds the WebView; it applies no settings and loads no content.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed. The root cast throws ClassCastException
            // for any root other than a LinearLayout.
            return new FragmentThreeDsBinding((LinearLayout) rootView, toolbar, container, webView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
