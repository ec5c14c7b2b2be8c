/*
 * Binds a card layout with a ConstraintLayout root to four typed child views: a title, a subtitle,
 * an icon and a footer. The static bind method resolves them in field order through
 * ViewBindings.findChildViewById. It throws a NullPointerException naming the first id it cannot
 * find; otherwise the private constructor stores them in public final fields.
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

public final class ItemCardBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView footerText;

	private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
			@NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull TextView footerText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.iconImage = iconImage;
		this.footerText = footerText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemCardBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.cardTitle;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// subtitleText is read from ViewIds.cardText, the id that InfoCardBinding uses for its
			// titleText.
			id = ViewIds.cardText;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = ViewIds.cardIcon;
			ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = ViewIds.cardFooter;
			TextView footerText = ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}

			// The root is cast only at the end. Passing a view whose class is not ConstraintLayout
			// fails here with ClassCastException, even when every child exists.
			return new ItemCardBinding((ConstraintLayout) rootView, titleText, subtitleText, iconImage, footerText);
		}
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
