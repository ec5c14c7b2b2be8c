/*
 * Binds a FrameLayout-rooted layout to its WebView and ProgressBar. bind looks the two up in that
 * order, nesting the second lookup inside the first success so that either failure falls through
 * to one shared throw.
 */
package com.zalmefen.rechargeImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.rechargeImpl.R;

/**
 * The web payment page's binding (layout fragment_web_payment): the page's web view and progress.
 */
public final class FragmentWebPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentWebPaymentBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPaymentBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when the code falls through it names
    // the view that was missing. For example, with the web view present but no progress bar, id
    // has become R.id.progressBar.
    int id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView != null) {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        return new FragmentWebPaymentBinding((FrameLayout) rootView, webView, progressBar);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
