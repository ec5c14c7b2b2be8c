/*
 * Binds a ConstraintLayout-rooted screen to five children: an overlay View, a FrameLayout
 * container, a loading animation, a toolbar and a WebView. bind asks b_2.a for each in that order.
 * The first null result becomes a NullPointerException with the resource name of the id being
 * tried; otherwise the private constructor receives all five.
 */
package app.ui.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;

import k8.a_2;
import k8.b_2;
import resource.ViewIds;

public final class WebScreenBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final CentringToolbar toolbar;

  @NonNull
  public final WebView webView;

  private WebScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull FrameLayout containerLayout, @NonNull LottieAnimationView loadingAnimation,
      @NonNull CentringToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.containerLayout = containerLayout;
    this.loadingAnimation = loadingAnimation;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * The WebView is looked up last, so a layout missing both the toolbar and the WebView reports
   * ViewIds.toolbar. Wrong view types show up as ClassCastException, not as the missing-view
   * error.
   */
  @NonNull
  public static WebScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.overlay;
      View overlayView = b_2.a(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout containerLayout = (FrameLayout) b_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) b_2.a(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = (WebView) b_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This return is the only place an instance is produced, and it runs only after every check
      // above passed.
      return new WebScreenBinding((ConstraintLayout) rootView, overlayView, containerLayout,
          loadingAnimation, toolbar, webView);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource, in place of the
    // missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
