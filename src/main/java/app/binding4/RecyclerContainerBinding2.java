/*
 * Binds a ConstraintLayout-rooted layout to its RecyclerView and FrameLayout container,
 * implementing a_2 rather than ViewBinding. Both children come from b_2.a; the first null result
 * ends binding with a NullPointerException naming that ID.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class RecyclerContainerBinding2 implements a_2 {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final FrameLayout containerLayout;

  private RecyclerContainerBinding2(ConstraintLayout rootView,
      RecyclerView recyclerView, FrameLayout containerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
  }

  public static RecyclerContainerBinding2 bind(View rootView) {
    // Each lookup breaks out on the first missing child, whose ID is then reported.
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      // The cast runs before the null check, so a view of another class under this ID throws
      // ClassCastException instead.
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      FrameLayout containerLayout = (FrameLayout) b_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both children were found.
      return new RecyclerContainerBinding2((ConstraintLayout) rootView, recyclerView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
