/*
 * Binds an inflated view tree whose root is a CoordinatorLayout to typed fields. bind looks up the
 * ComposeView and the content view by id, and it uses the root itself as coordinatorLayout. If
 * either child is missing, bind throws a NullPointerException naming the resource of the id it
 * failed to find. Otherwise it returns a binding whose getRoot and coordinatorLayout are the same
 * object.
 */
package app.ui.compose;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids2.CoordinatorIds;

public final class CoordinatorComposeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View contentView;

  private CoordinatorComposeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.coordinatorLayout = coordinatorLayout;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorComposeBinding bind(@NonNull View rootView) {
    // Leaves the block when a required child view is missing.
    int id;
    // Each lookup first stores its id, so after a break the id holds the one that failed. For
    // example, when the ComposeView is absent, the error names composeViewId and the content view
    // is never looked up.
    missingId: {
      id = CoordinatorIds.composeViewId;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This cast runs only after the ComposeView is found. A root of another type throws
      // ClassCastException here, before the content view lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = CoordinatorIds.contentViewId;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and coordinatorLayout always
      // refer to the same view.
      return new CoordinatorComposeBinding((CoordinatorLayout) rootView, composeView,
          coordinatorLayout, contentView);
    }
    // The name comes from the root's Resources, so the id must belong to resources reachable from
    // that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
