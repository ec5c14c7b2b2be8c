/*
 * Holds typed references to the views of a layout whose root is a LinearLayout holding a
 * FrameLayout and a CentringToolbar. The static bind method resolves them from an inflated root
 * and is the only caller of the private constructor. The root itself serves as contentLayout, so
 * rootView and contentLayout refer to the same object.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.registrar.ViewIds;

public final class CentringToolbarBinding implements k8.a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CentringToolbar toolbar;

  private CentringToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout contentLayout,
      @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  /**
   * Находит обязательные представления; если какого-то нет, бросает исключение с именем его ресурса.
   */
  @NonNull
  public static CentringToolbarBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup attempted, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = ViewIds.frameContainer;
      FrameLayout frameContainer = (FrameLayout) k8.b_2.a(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is reused as contentLayout without a lookup. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) k8.b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CentringToolbarBinding((LinearLayout) rootView, frameContainer, contentLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
