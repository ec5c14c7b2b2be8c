/*
 * Gives typed access to the views of a login form laid out in a ConstraintLayout: a logo, login,
 * email and password fields, title, subtitle and hint texts, a guideline, a container, a loading
 * animation and a toolbar. bind fetches all eleven children by their ViewIds constants in a fixed
 * order and hands them to the private constructor. A LoginFormBinding therefore exists only once
 * every child has been found. The first failed lookup ends bind with a NullPointerException
 * carrying that id's resource name.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.constants.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.PasswordFieldView;
import com.zalmefen.designSystem.view.TextFieldView;

public final class LoginFormBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView logo;

	@NonNull
	public final TextFieldView loginField;

	@NonNull
	public final TextFieldView emailField;

	@NonNull
	public final TextView titleText;

	/**
	 * A Guideline is a ConstraintLayout positioning helper, but bind still requires it, so a
	 * layout without it fails to bind.
	 */
	@NonNull
	public final Guideline guideline;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final PasswordFieldView passwordField;

	@NonNull
	public final LottieAnimationView loadingAnimation;

	@NonNull
	public final CentringToolbar toolbar;

	private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
			@NonNull TextFieldView loginField, @NonNull TextFieldView emailField, @NonNull TextView titleText,
			@NonNull Guideline guideline, @NonNull TextView subtitleText, @NonNull TextView hintText,
			@NonNull FrameLayout container, @NonNull PasswordFieldView passwordField,
			@NonNull LottieAnimationView loadingAnimation, @NonNull CentringToolbar toolbar) {
		this.rootView = rootView;
		this.logo = logo;
		this.loginField = loginField;
		this.emailField = emailField;
		this.titleText = titleText;
		this.guideline = guideline;
		this.subtitleText = subtitleText;
		this.hintText = hintText;
		this.container = container;
		this.passwordField = passwordField;
		this.loadingAnimation = loadingAnimation;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoginFormBinding bind(@NonNull View rootView) {
		// Updated before every lookup so that, when a lookup returns null, the error built after
		// the block names that exact child. For example, if logo and loginField are found but
		// emailField is not, id equals ViewIds.emailField at the throw.
		int id;
		missingId: {
			id = ViewIds.logo;
			// findChildViewById returns null when no child has the id. A view of a different class
			// instead fails the typed assignment with a ClassCastException and never reaches the
			// break.
			ImageView logo = ViewBindings.findChildViewById(rootView, id);
			if (logo == null) {
				break missingId;
			}

			id = ViewIds.loginField;
			TextFieldView loginField = ViewBindings.findChildViewById(rootView, id);
			if (loginField == null) {
				break missingId;
			}

			id = ViewIds.emailField;
			TextFieldView emailField = ViewBindings.findChildViewById(rootView, id);
			if (emailField == null) {
				break missingId;
			}

			// titleText, subtitleText and hintText are read from the formTitle, formSubtitle and
			// formHint ids, whose names differ from the fields.
			id = ViewIds.formTitle;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = ViewIds.guideline;
			Guideline guideline = ViewBindings.findChildViewById(rootView, id);
			if (guideline == null) {
				break missingId;
			}

			id = ViewIds.formSubtitle;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = ViewIds.formHint;
			TextView hintText = ViewBindings.findChildViewById(rootView, id);
			if (hintText == null) {
				break missingId;
			}

			id = ViewIds.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = ViewIds.passwordField;
			PasswordFieldView passwordField = ViewBindings.findChildViewById(rootView, id);
			if (passwordField == null) {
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

			// Reached only when all eleven lookups have succeeded. The root cast to
			// ConstraintLayout happens last.
			return new LoginFormBinding((ConstraintLayout) rootView, logo, loginField, emailField, titleText, guideline,
					subtitleText, hintText, container, passwordField, loadingAnimation, toolbar);
		}
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
