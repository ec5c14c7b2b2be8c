/*
 * Binds a ConstraintLayout root holding a title TextView and a CentringToolbar, and throws with
 * the resource name of the first of the two that is missing.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.zalmefen.designSystem.view.CentringToolbar;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CentringToolbar toolbar;

  private ToolbarTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * toolbarTitle is looked up before toolbar, so when both are absent the message names
   * toolbarTitle.
   */
  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = ViewIds.toolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The result is cast to CentringToolbar, so a plain view under ViewIds.toolbar throws
      // ClassCastException instead of breaking out.
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarTitleBinding((ConstraintLayout) rootView, titleText, toolbar);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
