/*
 * Binds the 3-D Secure layout's toolbar, WebView and container under a LinearLayout root with a
 * labeled-block lookup: a missing view breaks out with id naming it, and the throw after the block
 * reports that ID's resource name.
 */
package com.zalmefen.cardpaymentImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/** The card payment's 3-D Secure page's views (layout payments_three_ds). */
public final class FragmentThreeDsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout containerLayout;

  private FragmentThreeDsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webView, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.containerLayout = containerLayout;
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
      id = R.id.payments_three_ds_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.payments_three_ds_web;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The containerLayout field is bound to the payments_three_ds_progress ID.
      id = R.id.payments_three_ds_progress;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      // The root is cast to LinearLayout here, so a layout with another root type fails only after
      // the three lookups pass.
      return new FragmentThreeDsBinding((LinearLayout) rootView, toolbar, webView, containerLayout);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
