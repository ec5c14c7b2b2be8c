/*
 * Binds a screen shell under a ConstraintLayout root: a CentringToolbar, a content FrameLayout, a
 * divider and a second FrameLayout. bind looks them up by id in declaration order, with the
 * toolbar last. It either returns the filled binding or throws NullPointerException naming the
 * first id that was not found.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CentringToolbar;
import feature.R;

public final class ToolbarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Plain View, so any view type carrying the divider id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final CentringToolbar toolbar;

  private ToolbarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull View dividerView,
      @NonNull FrameLayout footerContainer, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dividerView = dividerView;
    this.footerContainer = footerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarContent;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // footerContainer is bound to the generic id container, while contentContainer uses
      // toolbarContent.
      id = R.id.container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked last, so a missing toolbar is reported only when the three earlier views exist.
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ToolbarContentBinding((ConstraintLayout) rootView, contentContainer, dividerView,
          footerContainer, toolbar);
    }
    // Shared error path for all four lookups, using the id stored just before the failing search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
