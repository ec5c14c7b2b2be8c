/*
 * Holds a toolbar, a progress bar and a web view under a linear layout root. bind checks them in
 * that order and returns the holder once all three exist; otherwise it throws NullPointerException
 * naming the first one missing.
 */
package com.zalmefen.insuranceImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.insuranceImpl.R;

/**
 * Binding for fragment_purchase.
 */
public final class PurchaseFragmentInsuranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final WebView webView;

    /**
     * The constructor is private and every caller goes through bind, so the three fields are never
     * null.
     */
    private PurchaseFragmentInsuranceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressView = progressView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A root of any type other than LinearLayout passes the lookups and then fails at the final
     * cast with ClassCastException.
     */
    @NonNull
    public static PurchaseFragmentInsuranceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView != null) {
                // This is reached only with toolbar and progressView found, so a null webView
                // makes the throw below name R.id.webView.
                id = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new PurchaseFragmentInsuranceBinding((LinearLayout) rootView, toolbar, progressView, webView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
