/*
 * Gives typed access to a fragment layout with a FrameLayout root holding a WebView and a submit
 * Button. bind finds the WebView first, then the button, and returns a binding only when both
 * exist under the root.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class FragmentBindExecutorCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button submitButton;

  private FragmentBindExecutorCardBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindExecutorCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_offer_bind_card_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.add_offer_bind_card_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Both children were found, so the binding is complete; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new FragmentBindExecutorCardBinding((FrameLayout) rootView, webView, submitButton);
    }
    // Only reached after a break; id then names the missing child, which is the WebView's id if
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
