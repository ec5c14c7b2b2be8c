/*
 * Gives typed access to the views of an inflated layout whose root is a FrameLayout. bind searches
 * below the given root for the content frame and then the WebView, and builds the binding only
 * when both are found. getRoot returns that same root for the caller to attach.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.authImpl.R;

/**
 * Binding for fragment_web_auth: the sign-in web page and the progress shown while it loads.
 */
public final class FragmentWebAuthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final WebView webView;

    private FragmentWebAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame, @NonNull WebView webView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebAuthBinding bind(@NonNull View rootView) {
        // The ids of the views the page binds; a missing one names itself in the exception.
        int id;
        // Each break jumps past this block with id still holding the view just looked up, so only
        // the first missing view is reported. For example, with the content frame present and no
        // WebView, the message carries the resource name of R.id.webView.
        missingId: {
            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a FrameLayout throws
            // ClassCastException here.
            return new FragmentWebAuthBinding((FrameLayout) rootView, contentFrame, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
