/*
 * Binds a FrameLayout screen that holds a nested frame, a Lottie animation view and a WebView.
 * bind looks the three up in that order, each only if the previous one was found. It constructs
 * the binding when all exist and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package app.view.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import activityNavigation.ResourceIds;

public final class LottieWebBinding implements ViewBinding {

    private final FrameLayout root;

    /**
     * A FrameLayout found by id below the root, separate from the root even though both have the
     * same type.
     */
    public final @NonNull FrameLayout contentFrame;
    public final @NonNull LottieAnimationView animationView;
    public final @NonNull WebView webView;

    private LottieWebBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout contentFrame,
            @NonNull LottieAnimationView animationView,
            @NonNull WebView webView
    ) {
        this.root = root;

        this.contentFrame = contentFrame;
        this.animationView = animationView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieWebBinding bind(@NonNull View view) {
        // A lookup that returns null leaves id set to that view's id, so later ids are never
        // tried.
        int id = ResourceIds.contentFrame;

        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            id = ResourceIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView != null) {
                id = ResourceIds.webView;
                WebView webView = ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    // The root is cast to FrameLayout only here, after all three lookups succeed.
                    return new LottieWebBinding(
                            (FrameLayout) view,
                            contentFrame,
                            animationView,
                            webView
                    );
                }
            }
        }

        // The message carries the full resource name of the id that failed, resolved through the
        // view's own resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
