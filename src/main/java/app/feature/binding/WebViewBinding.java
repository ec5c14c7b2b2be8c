/*
 * Holds a container and a WebView under a FrameLayout root. bind looks up the container and then
 * the WebView by id, and throws a NullPointerException naming the first missing id. getRoot
 * returns the root given to bind.
 */
package app.feature.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

public final class WebViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final WebView webView;


  private WebViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // If Ids.container resolves but Ids.webView does not, the break leaves id at Ids.webView,
    // which the message names.
    missingId: {
      id = Ids.container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = Ids.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed.
      return new WebViewBinding((FrameLayout) rootView, webContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
