/*
 * Exposes the four required child views of a card layout whose root is a ConstraintLayout. bind
 * looks each one up by its ViewIds constant in turn and builds the binding only when all are
 * found. The first missing id ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.constants.ViewIds;

public final class InfoCardBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView footerText;

	private InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
			@NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView footerText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static InfoCardBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// titleText comes from ViewIds.cardText, but ItemCardBinding binds that same id to its
			// subtitleText. Code that uses both cards must not assume a field name maps to the
			// same id in each.
			id = ViewIds.cardText;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = ViewIds.cardIcon;
			ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = ViewIds.cardSubtitle;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = ViewIds.cardFooter;
			TextView footerText = ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}

			return new InfoCardBinding((ConstraintLayout) rootView, titleText, iconImage, subtitleText, footerText);
		}
		// id still holds the constant that failed, because the break skips every later assignment.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
