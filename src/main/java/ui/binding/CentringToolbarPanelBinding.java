/*
 * Binds a panel made of a FrameLayout root holding a CentringToolbar and a FrameLayout content
 * container, both found through androidx ViewBindings. bind checks content_container first and
 * toolbar second. If both are absent, the error therefore reports content_container, and an
 * instance is only built when both exist.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.registration4.ViewIds;

/**
 * Панель с тулбаром и контейнером для контента.
 */
public final class CentringToolbarPanelBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final CentringToolbar centringToolbar;

  @NonNull
  public final FrameLayout panelContainer;

  private CentringToolbarPanelBinding(@NonNull FrameLayout rootView,
      @NonNull CentringToolbar centringToolbar, @NonNull FrameLayout panelContainer) {
    this.rootView = rootView;
    this.centringToolbar = centringToolbar;
    this.panelContainer = panelContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CentringToolbarPanelBinding bind(@NonNull View rootView) {
    // This variable is shared between the lookups and the error path. After a break it still holds
    // the id that came back null, for example ViewIds.toolbar when the container was found but the
    // toolbar was not.
    int id;
    missingId: {
      id = ViewIds.content_container;
      FrameLayout panelContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar centringToolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (centringToolbar == null) {
        break missingId;
      }

      return new CentringToolbarPanelBinding((FrameLayout) rootView, centringToolbar, panelContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable. For an id these resources do not know, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
