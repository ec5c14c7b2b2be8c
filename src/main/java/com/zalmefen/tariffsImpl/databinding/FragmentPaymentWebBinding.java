/*
 * Binds a FrameLayout-rooted layout to a WebView and a FrameLayout container, found in that order.
 * bind throws NullPointerException with the failing id's resource name if either is absent, so
 * both fields are always non-null on a built instance.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_payment_web: the 3-D Secure page: its web view and progress container.
 */
public final class FragmentPaymentWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final FrameLayout webContainer;

    private FragmentPaymentWebBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.webView = webView;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentWebBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the lookups still to come. If the web view itself is missing, the
        // container is never searched and id stays at R.id.webView.
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.webContainer;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }
            // The root must be a FrameLayout here, matching getRoot's return type.
            return new FragmentPaymentWebBinding((FrameLayout) rootView, webView, webContainer);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
