/*
 * Binds a LinearLayout screen with a support block, a swipe-to-refresh layout, an empty-state
 * text, loading and error frames, a WebView and a bottom frame. bind resolves seven ids in order,
 * each only after the previous one was found. It then builds the binding with the cast root, or
 * throws a NullPointerException naming the first id it could not find. Two fields reuse ids that
 * other bindings expose under different names.
 */
package app.view.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.ScreenSupportBlockView;

import activityNavigation.ResourceIds;

public final class SwipeWebBinding implements ViewBinding {

    private final LinearLayout root;

    /**
     * Looked up first; if the root is not a ViewGroup, findChildViewById returns null here and the
     * message names the support block.
     */
    public final @NonNull ScreenSupportBlockView supportBlock;
    public final @NonNull SwipeRefreshLayout refreshLayout;
    public final @NonNull TextView emptyText;
    public final @NonNull FrameLayout loadingFrame;
    public final @NonNull FrameLayout errorFrame;
    public final @NonNull WebView webView;
    public final @NonNull FrameLayout bottomFrame;

    private SwipeWebBinding(
            @NonNull LinearLayout root,
            @NonNull ScreenSupportBlockView supportBlock,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView emptyText,
            @NonNull FrameLayout loadingFrame,
            @NonNull FrameLayout errorFrame,
            @NonNull WebView webView,
            @NonNull FrameLayout bottomFrame
    ) {
        this.root = root;

        this.supportBlock = supportBlock;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.loadingFrame = loadingFrame;
        this.errorFrame = errorFrame;
        this.webView = webView;
        this.bottomFrame = bottomFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwipeWebBinding bind(@NonNull View view) {
        // Each later assignment to id happens just before its lookup, so after any null id names
        // exactly the view that failed.
        int id = ResourceIds.supportBlock;

        ScreenSupportBlockView supportBlock = ViewBindings.findChildViewById(view, id);
        if (supportBlock != null) {
            id = ResourceIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null) {
                // emptyText is found via the messageText id, which ScrollLottieBinding exposes as
                // footerText.
                id = ResourceIds.messageText;
                TextView emptyText = ViewBindings.findChildViewById(view, id);
                if (emptyText != null) {
                    id = ResourceIds.loadingFrame;
                    FrameLayout loadingFrame = ViewBindings.findChildViewById(view, id);
                    if (loadingFrame != null) {
                        // errorFrame is found via bottomContainer, while the separate bottomFrame
                        // id feeds the bottomFrame field, so the two frames must carry those exact
                        // ids.
                        id = ResourceIds.bottomContainer;
                        FrameLayout errorFrame = ViewBindings.findChildViewById(view, id);
                        if (errorFrame != null) {
                            id = ResourceIds.webView;
                            // The search covers every depth below the root, so the WebView is
                            // found whether or not it is nested inside refreshLayout.
                            WebView webView = ViewBindings.findChildViewById(view, id);
                            if (webView != null) {
                                id = ResourceIds.bottomFrame;
                                FrameLayout bottomFrame = ViewBindings.findChildViewById(view, id);
                                if (bottomFrame != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // lookups succeed; a root of another type throws
                                    // ClassCastException here.
                                    return new SwipeWebBinding(
                                            (LinearLayout) view,
                                            supportBlock,
                                            refreshLayout,
                                            emptyText,
                                            loadingFrame,
                                            errorFrame,
                                            webView,
                                            bottomFrame
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failed id into its resource name for the message; bind never returns a partly
        // built binding.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
