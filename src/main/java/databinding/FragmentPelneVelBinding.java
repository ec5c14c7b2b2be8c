/*
 * Wraps an already inflated page view with a typed handle to its one list: bind looks the list up
 * once, and getRoot hands back that same root view as a FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.features2.ViewIds;

/**
 * The PelneVel page (res/layout/task_card_pages_pelne_vel.xml): the details list; the map goes
 * into the page's map container.
 */
public final class FragmentPelneVelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPelneVelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelneVelBinding bind(@NonNull View rootView) {
    // The id comes from ViewIds, not from an R class. findChildViewById searches only below
    // rootView, so a root that is itself the list is not found. A null result becomes an exception
    // naming the missing id.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ViewIds.recyclerView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentPelneVelBinding((FrameLayout) rootView, recyclerView);
  }
}
