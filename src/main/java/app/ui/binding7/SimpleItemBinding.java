/*
 * Holds the title text, icon and value text of a list item whose root is a ConstraintLayout. bind
 * resolves the itemTitle, itemIcon and itemValue ids in that order and constructs the binding only
 * when all three are present. If one is missing, it throws a NullPointerException naming that id.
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

public final class SimpleItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView valueText;

	private SimpleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
			@NonNull ImageView iconImage, @NonNull TextView valueText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.valueText = valueText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SimpleItemBinding bind(@NonNull View rootView) {
		// Carries the current lookup's id out of the labeled block. After a break it is the id
		// reported in the exception; for example, it is itemValue when the title and icon were
		// found but the value view was not.
		int id;
		missingId: {
			id = ViewIds.itemTitle;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = ViewIds.itemIcon;
			ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = ViewIds.itemValue;
			TextView valueText = ViewBindings.findChildViewById(rootView, id);
			if (valueText == null) {
				break missingId;
			}

			return new SimpleItemBinding((ConstraintLayout) rootView, titleText, iconImage, valueText);
		}
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
