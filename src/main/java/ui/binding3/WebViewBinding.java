/*
 * Binds a LinearLayout root containing an included layout, a title, two frames and a WebView. The
 * included part gets its own nested LottieFramesBinding. bind checks the children in order and
 * throws a NullPointerException naming the first id that cannot be found.
 */
package ui.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;
import binding.LottieFramesBinding;

public final class WebViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout, built from the child found by the framesInclude id.
   */
  public final LottieFramesBinding framesBinding;

  public final TextView titleView;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final WebView webView;

  private WebViewBinding(LinearLayout rootView, LottieFramesBinding framesBinding,
      TextView titleView, FrameLayout firstFrame, FrameLayout secondFrame, WebView webView) {
    this.rootView = rootView;
    this.framesBinding = framesBinding;
    this.titleView = titleView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewResourceIds.framesInclude;
      // The include is looked up as a plain View because it is handed to LottieFramesBinding.bind
      // rather than stored directly.
      View framesBinding = ViewBindings.findChildViewById(rootView, id);
      if (framesBinding == null) {
        break missingId;
      }
      // This nested bind runs before headerText and the other ids are checked, so anything it
      // throws surfaces ahead of their missing-view errors.
      LottieFramesBinding binding_framesBinding = LottieFramesBinding.bind(framesBinding);

      id = ViewResourceIds.headerText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewResourceIds.firstContainer;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.secondContainer;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; the root is cast to LinearLayout, and any other
      // type throws a ClassCastException.
      return new WebViewBinding((LinearLayout) rootView, binding_framesBinding, titleView,
          firstFrame, secondFrame, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
