/*
 * Gives typed access to the views of an inflated layout whose root is a LinearLayout. bind looks
 * up four views below the root, one after another, and throws as soon as one is absent. So the
 * error names the first missing id, and later views are not searched. Only a full set reaches the
 * constructor, and getRoot returns the root passed to bind.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.authImpl.R;
import com.zalmefen.designSystem.view.ScreenSupportBlockView;

/**
 * Binding for fragment_web_sign_in: the back button, the pull-to-refresh around the sign-in web page, and the support block (progress or error).
 */
public final class FragmentWebSignInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView loadingFrame;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ScreenSupportBlockView supportBlock;

    private FragmentWebSignInBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingFrame, @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView webView, @NonNull ScreenSupportBlockView supportBlock) {
        this.rootView = rootView;
        this.loadingFrame = loadingFrame;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
        this.supportBlock = supportBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebSignInBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.loadingFrame;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
        // returns null when no view has the id. A view with this id but of another class fails
        // with ClassCastException on assignment.
        TextView loadingFrame = ViewBindings.findChildViewById(rootView, id);
        if (loadingFrame == null) {
            // getResourceName turns the numeric id into its full resource name
            // (package:type/entry) for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.supportBlock;
        ScreenSupportBlockView supportBlock = ViewBindings.findChildViewById(rootView, id);
        if (supportBlock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
        return new FragmentWebSignInBinding((LinearLayout) rootView, loadingFrame, refreshLayout, webView, supportBlock);
    }
}

