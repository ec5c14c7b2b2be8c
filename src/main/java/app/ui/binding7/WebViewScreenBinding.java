/*
 * Exposes a screen laid out in a ConstraintLayout that holds a container, a loading animation, a
 * toolbar and a WebView. bind looks them up in that order and builds the binding through the
 * private constructor when all four exist. Otherwise it throws a NullPointerException with the
 * missing id's resource name. The fields are final and set once, so each binding keeps the views
 * it found at bind time.
 */
package app.ui.binding7;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.constants.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;

public final class WebViewScreenBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final LottieAnimationView loadingAnimation;

	@NonNull
	public final CentringToolbar toolbar;

	@NonNull
	public final WebView webView;

	private WebViewScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
			@NonNull LottieAnimationView loadingAnimation, @NonNull CentringToolbar toolbar,
			@NonNull WebView webView) {
		this.rootView = rootView;
		this.container = container;
		this.loadingAnimation = loadingAnimation;
		this.toolbar = toolbar;
		this.webView = webView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WebViewScreenBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = ViewIds.loadingAnimation;
			LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
			if (loadingAnimation == null) {
				break missingId;
			}

			id = ViewIds.toolbar;
			CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = ViewIds.webView;
			// The WebView is looked up last, so a layout missing both it and an earlier view
			// reports only the earlier one.
			WebView webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}

			return new WebViewScreenBinding((ConstraintLayout) rootView, container, loadingAnimation, toolbar, webView);
		}
		// Only the first missing child is reported, because later ones are never looked up.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
