/*
 * Binds the search-history layout, whose only looked-up child is a RecyclerView under a
 * FrameLayout root. bind returns the binding when that list is found and otherwise throws a
 * NullPointerException naming torte_dor_search_history_list.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding for fragment_task_browser_search_history: the views the fragment looks up.
 */
public final class FragmentTellaNexSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTellaNexSearchHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaNexSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still routes failure through the shared message
    // path, so id can only be the history list id here.
    missingId: {
      id = R.id.torte_dor_search_history_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // The FrameLayout cast runs only after the list was found.
      return new FragmentTellaNexSearchHistoryBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
