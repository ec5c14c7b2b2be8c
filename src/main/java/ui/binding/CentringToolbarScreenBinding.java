/*
 * Gives typed access to a toolbar screen layout: its FrameLayout root, the CentringToolbar, and
 * the FrameLayout stored as toolbarHolder, which is the view with id content_container. bind finds
 * both through ViewBindings.findChildViewById. It either returns a complete binding or throws, so
 * callers never see a null field.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.registration4.ViewIds;

public final class CentringToolbarScreenBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final CentringToolbar centringToolbar;

  @NonNull
  public final FrameLayout toolbarHolder;

  private CentringToolbarScreenBinding(@NonNull FrameLayout rootView,
      @NonNull CentringToolbar centringToolbar, @NonNull FrameLayout toolbarHolder) {
    this.rootView = rootView;
    this.centringToolbar = centringToolbar;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CentringToolbarScreenBinding bind(@NonNull View rootView) {
    // This variable is assigned before each lookup. The failure message after the block can then
    // report which of the two ids was missing without tracking it separately.
    int id;
    missingId: {
      id = ViewIds.content_container;
      FrameLayout toolbarHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // If a view with this id exists but is not a CentringToolbar, the cast fails with
      // ClassCastException, not with the NullPointerException below.
      CentringToolbar centringToolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (centringToolbar == null) {
        break missingId;
      }

      // The container is passed last to match the constructor's parameter order, even though it
      // was looked up first.
      return new CentringToolbarScreenBinding((FrameLayout) rootView, centringToolbar,
          toolbarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
