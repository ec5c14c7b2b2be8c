/*
 * Binds the task-list layout, finding a SwipeRefreshLayout, a RecyclerView and a FrameLayout below
 * a FrameLayout root. bind looks them up in that order and throws at the first one missing, naming
 * its id.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding for fragment_task_list: the views the fragment looks up.
 */
public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView list;

  /**
   * Looked up under torte_dor_task_list_progress.
   */
  @NonNull
  public final FrameLayout emptyContainer;

  private FragmentTaskListBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView list, @NonNull FrameLayout emptyContainer) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the refresh layout is missing, the list and frame are never searched for, and id stays
      // torte_dor_task_list_refresh for the message.
      id = R.id.torte_dor_task_list_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) break missingId;
      id = R.id.torte_dor_task_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      id = R.id.torte_dor_task_list_progress;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) break missingId;
      // Reached only when all three lookups succeeded; the root then must be a FrameLayout.
      return new FragmentTaskListBinding((FrameLayout) rootView, swipeRefresh, list, emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
