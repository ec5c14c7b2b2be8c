/*
 * Binds a FrameLayout root to the ProgressBar and WebView found under it by their payments IDs.
 * bind searches both inside a labeled block and shares one throw for either miss. The final fields
 * keep the views fixed once the binding is built.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class FragmentChangeCardForCreatorWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FragmentChangeCardForCreatorWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCardForCreatorWebviewBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read only after a break, so the throw names the view that
    // was not found; the labeled block saves writing one throw per view.
    int id;
    missingId: {
      id = R.id.payments_change_card_web_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.payments_change_card_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed, and the cast here requires the root
      // to be a FrameLayout.
      return new FragmentChangeCardForCreatorWebviewBinding((FrameLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
