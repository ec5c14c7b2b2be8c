/*
 * Binds a list screen whose root is a NestedCoordinatorLayout holding an empty-state container, a
 * RecyclerView and a SwipeRefreshLayout. The root fills both rootView and coordinatorRoot, and
 * bind throws with the first absent child id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmefen.torteDor.android.NestedCoordinatorLayout;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class RecyclerRefreshBinding implements a_2 {
  private final NestedCoordinatorLayout rootView;

  public final FrameLayout commonEmptyContainer;

  public final RecyclerView commonRecycler;

  public final NestedCoordinatorLayout coordinatorRoot;

  public final SwipeRefreshLayout commonSwipeRefresh;

  private RecyclerRefreshBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull FrameLayout commonEmptyContainer, @NonNull RecyclerView commonRecycler,
      @NonNull NestedCoordinatorLayout coordinatorRoot,
      @NonNull SwipeRefreshLayout commonSwipeRefresh) {
    this.rootView = rootView;
    this.commonEmptyContainer = commonEmptyContainer;
    this.commonRecycler = commonRecycler;
    this.coordinatorRoot = coordinatorRoot;
    this.commonSwipeRefresh = commonSwipeRefresh;
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; after a break it names the missing child, so with the
    // container and recycler present but no swipe-refresh view it names commonSwipeRefresh.
    missingId: {
      id = ViewIds.commonEmptyContainer;
      FrameLayout commonEmptyContainer = (FrameLayout) b_2.a(rootView, id);
      if (commonEmptyContainer == null) {
        break missingId;
      }

      id = ViewIds.commonRecycler;
      RecyclerView commonRecycler = (RecyclerView) b_2.a(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }

      // coordinatorRoot is the root itself and needs no lookup; it is cast between the recycler
      // and swipe-refresh lookups, so a wrongly typed root throws ClassCastException before the
      // swipe-refresh view is checked.
      NestedCoordinatorLayout coordinatorRoot = (NestedCoordinatorLayout) rootView;

      id = ViewIds.commonSwipeRefresh;
      SwipeRefreshLayout commonSwipeRefresh = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (commonSwipeRefresh == null) {
        break missingId;
      }

      // coordinatorRoot is passed twice, so rootView and coordinatorRoot refer to the same view.
      return new RecyclerRefreshBinding(coordinatorRoot, commonEmptyContainer,
          commonRecycler, coordinatorRoot, commonSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
