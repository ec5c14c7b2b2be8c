/*
 * Wraps an inflated form layout whose root is a LinearLayout and exposes its nine required child
 * views as typed final fields. The static bind method is the only way to build an instance. It
 * looks up each child by a ViewIds constant in a fixed order and passes them all to the private
 * constructor. If any lookup returns null, bind stops at that child and throws a
 * NullPointerException naming that id's resource. getRoot returns the same view that was passed to
 * bind.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.constants.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;

public final class DisclosureFormBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FieldIconDisclosureView disclosureField;

	@NonNull
	public final TextView labelText;

	@NonNull
	public final LinearLayout contentLayout;

	/**
	 * Bound from ViewIds.container, not from an id named after this field. LoginFormBinding and
	 * WebViewScreenBinding use the same container id.
	 */
	@NonNull
	public final FrameLayout firstContainer;

	@NonNull
	public final FrameLayout secondContainer;

	@NonNull
	public final LottieAnimationView loadingAnimation;

	/**
	 * Bound from ViewIds.disclosureHint.
	 */
	@NonNull
	public final TextView hintText;

	@NonNull
	public final CentringToolbar toolbar;

	@NonNull
	public final TextView actionText;

	private DisclosureFormBinding(@NonNull LinearLayout rootView, @NonNull FieldIconDisclosureView disclosureField,
			@NonNull TextView labelText, @NonNull LinearLayout contentLayout,
			@NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer,
			@NonNull LottieAnimationView loadingAnimation, @NonNull TextView hintText,
			@NonNull CentringToolbar toolbar, @NonNull TextView actionText) {
		this.rootView = rootView;
		this.disclosureField = disclosureField;
		this.labelText = labelText;
		this.contentLayout = contentLayout;
		this.firstContainer = firstContainer;
		this.secondContainer = secondContainer;
		this.loadingAnimation = loadingAnimation;
		this.hintText = hintText;
		this.toolbar = toolbar;
		this.actionText = actionText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DisclosureFormBinding bind(@NonNull View rootView) {
		// Holds the id of the lookup in progress, so after a break it still names the child that
		// was not found. Each assignment must stay before its lookup, or the error message names
		// the wrong view.
		int id;
		missingId: {
			id = ViewIds.disclosureField;
			FieldIconDisclosureView disclosureField = ViewBindings.findChildViewById(rootView, id);
			if (disclosureField == null) {
				break missingId;
			}

			id = ViewIds.labelText;
			TextView labelText = ViewBindings.findChildViewById(rootView, id);
			if (labelText == null) {
				break missingId;
			}

			id = ViewIds.contentLayout;
			LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = ViewIds.container;
			FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
			if (firstContainer == null) {
				break missingId;
			}

			id = ViewIds.secondContainer;
			FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
			if (secondContainer == null) {
				break missingId;
			}

			id = ViewIds.loadingAnimation;
			LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
			if (loadingAnimation == null) {
				break missingId;
			}

			id = ViewIds.disclosureHint;
			TextView hintText = ViewBindings.findChildViewById(rootView, id);
			if (hintText == null) {
				break missingId;
			}

			id = ViewIds.toolbar;
			CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = ViewIds.actionText;
			TextView actionText = ViewBindings.findChildViewById(rootView, id);
			if (actionText == null) {
				break missingId;
			}

			// The cast runs only after every child is found. A root that is not a LinearLayout
			// throws ClassCastException here instead of the missing-view error.
			return new DisclosureFormBinding((LinearLayout) rootView, disclosureField, labelText, contentLayout,
					firstContainer, secondContainer, loadingAnimation, hintText, toolbar, actionText);
		}
		// Reached only through a break. getResourceName turns the failing id into its full
		// resource name for the message; for example, a missing toolbar reports the name of
		// ViewIds.toolbar.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
