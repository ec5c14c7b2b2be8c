/*
 * Binds a LinearLayout-rooted screen made of a RecyclerView and a CentringToolbar. bind finds the
 * RecyclerView first and the toolbar second through b_2.a, and throws a NullPointerException
 * naming the first absent id. Otherwise it returns a binding whose root is read back through
 * getRootView.
 */
package app.viewbinding.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.refs.ScreenIds;

import com.zalmefen.designSystem.view.CentringToolbar;

import k8.a_2;
import k8.b_2;

public final class RecyclerToolbarBinding implements a_2 {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final CentringToolbar toolbar;

  private RecyclerToolbarBinding(LinearLayout rootView,
      RecyclerView recyclerView, CentringToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static RecyclerToolbarBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = ScreenIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ScreenIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a LinearLayout throws ClassCastException
      // only once both children are found.
      return new RecyclerToolbarBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same LinearLayout that was given to bind; the method is named getRootView, not
   * getRoot.
   */
  public LinearLayout getRootView() {
    return rootView;
  }
}
