/*
 * Holds typed references to a FrameLayout root with a WebView and a ProgressBar. bind finds the
 * web view first and then the progress bar, returning the binding only when both exist. Otherwise
 * it throws naming the first id not found. Its ids come from com.zalmefen.draneZaImpl.R, imported
 * above.
 */
package com.zalmefen.draneZaImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.draneZaImpl.R;

/**
 * Typed references for fragment_register_deal_wallet_one: the web view and its progress.
 */
public final class FragmentRegisterDealWalletOneBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView webView;

  public final ProgressBar progress;

  /**
   * The constructor is private, so instances exist only after bind has found both children.
   */
  private FragmentRegisterDealWalletOneBinding(FrameLayout rootView, WebView webView,
      ProgressBar progress) {
    this.rootView = rootView;
    this.webView = webView;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRegisterDealWalletOneBinding bind(View rootView) {
    // This is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A null lookup breaks to the throw after this block. For example, if webView is found but
    // progress is not, the message names R.id.progress.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast unchecked, so bind must receive a FrameLayout or a ClassCastException is
      // thrown here.
      return new FragmentRegisterDealWalletOneBinding((FrameLayout) rootView, webView, progress);
    }
    // getResourceName resolves the failing id to its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
