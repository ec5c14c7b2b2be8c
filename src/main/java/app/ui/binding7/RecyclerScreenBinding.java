/*
 * Binds a list screen whose root is a LinearLayout to its RecyclerView, its emptyText TextView and
 * its toolbar. bind checks the three ids in that order and throws a NullPointerException with the
 * resource name of the first one missing. Otherwise it returns a binding whose getRoot is the view
 * passed in.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.constants.ViewIds;

import com.zalmefen.designSystem.view.CentringToolbar;

public final class RecyclerScreenBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final CentringToolbar toolbar;

	private RecyclerScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
			@NonNull TextView emptyText, @NonNull CentringToolbar toolbar) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.emptyText = emptyText;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerScreenBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = ViewIds.emptyText;
			TextView emptyText = ViewBindings.findChildViewById(rootView, id);
			if (emptyText == null) {
				break missingId;
			}

			// ViewIds.toolbar is the same constant the other screen bindings in this package use,
			// so every one of these layouts must give its toolbar that id for bind to succeed.
			id = ViewIds.toolbar;
			CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			return new RecyclerScreenBinding((LinearLayout) rootView, recyclerView, emptyText, toolbar);
		}
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
