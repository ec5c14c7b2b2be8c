/*
 * Binds a LinearLayout root that wraps a FrameLayout for content and a CentringToolbar, looking
 * both up by ID and failing with the first missing ID's resource name.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.zalmefen.designSystem.view.CentringToolbar;

public final class CentringToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CentringToolbar toolbar;

  private CentringToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up contentFrame before toolbar, so when both are missing the exception names
   * contentFrame.
   */
  @NonNull
  public static CentringToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is only cast to LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new CentringToolbarBinding((LinearLayout) rootView, contentFrame, toolbar);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
