/*
 * Binds a LinearLayout screen holding a support block view, a text view, three frame containers
 * and a web view to typed final fields. bind looks each child up by ID in order and throws on the
 * first one not found; otherwise it builds the binding through the private constructor, and
 * getRoot returns the view bind received.
 */
package app.view.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.ScreenSupportBlockView;

import activityNavigation.ResourceIds;

public final class SupportBlockScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScreenSupportBlockView supportBlock;

  /**
   * Resolved in bind from ResourceIds.footerText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Taken from ResourceIds.leftContainer; secondContainer uses ResourceIds.rightContainer.
   */
  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  /**
   * Only a reference; bind does not configure or load anything into the web view.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout thirdContainer;

  private SupportBlockScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ScreenSupportBlockView supportBlock, @NonNull TextView titleText,
      @NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer,
      @NonNull WebView webView, @NonNull FrameLayout thirdContainer) {
    this.rootView = rootView;
    this.supportBlock = supportBlock;
    this.titleText = titleText;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.webView = webView;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBlockScreenBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets each null check jump straight to the throw with id still naming the
    // lookup that failed.
    missingId: {
      id = ResourceIds.supportBlock;
      ScreenSupportBlockView supportBlock = ViewBindings.findChildViewById(view, id);
      if (supportBlock == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.leftContainer;
      FrameLayout firstContainer = ViewBindings.findChildViewById(view, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ResourceIds.rightContainer;
      FrameLayout secondContainer = ViewBindings.findChildViewById(view, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(view, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.thirdContainer;
      FrameLayout thirdContainer = ViewBindings.findChildViewById(view, id);
      if (thirdContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is reported only after
      // every child has been found.
      return new SupportBlockScreenBinding((LinearLayout) view, supportBlock, titleText,
          firstContainer, secondContainer, webView, thirdContainer);
    }
    // Builds the message from the failing ID's resource name, for example the webView entry when
    // that child is absent and the third container was never looked up.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
