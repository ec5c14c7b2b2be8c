/*
 * Binds a ConstraintLayout root to four child views, a frame layout, a Lottie animation view, a
 * centring toolbar and a WebView, looked up by the ids in LottieWebViewIds. bind() checks each
 * lookup in turn and builds the binding only when all four are found; getRoot returns the root
 * given to bind.
 */
package app.ui.binding8;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;

import app.navigation.arbitration.LottieWebViewIds;

public final class LottieWebViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout frameLayout;

    public final LottieAnimationView animationView;

    public final CentringToolbar toolbar;

    public final WebView webView;

    private LottieWebViewBinding(ConstraintLayout rootView, FrameLayout frameLayout, LottieAnimationView animationView, CentringToolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.animationView = animationView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static LottieWebViewBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the id that failed and the error message names that view.
        int id = LottieWebViewIds.frameLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = LottieWebViewIds.animationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView != null) {
                id = LottieWebViewIds.toolbar;
                CentringToolbar centringToolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
                if (centringToolbar != null) {
                    id = LottieWebViewIds.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // The cast assumes the root passed in is a ConstraintLayout; any other
                        // view type throws ClassCastException here.
                        return new LottieWebViewBinding((ConstraintLayout) rootView, frameLayout, lottieAnimationView, centringToolbar, webView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns the
        // missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
