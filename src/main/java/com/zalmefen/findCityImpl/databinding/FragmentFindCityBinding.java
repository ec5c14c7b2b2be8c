/*
 * Looks up three required child views of an inflated root and keeps them as final fields next to
 * the root, which must be a LinearLayout. The constructor is private, so bind is the only way to
 * build one, and getRoot hands back that same root.
 */
package com.zalmefen.findCityImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.findCityImpl.R;

/**
 * View binding of the city search's layout (fragment_find_city): the list, its progress and its
 * empty state.
 */
public final class FragmentFindCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView wheelItems;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView wheelEmptyState;

  private FragmentFindCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView wheelItems,
      @NonNull ProgressBar progress, @NonNull TextView wheelEmptyState) {
    this.rootView = rootView;
    this.wheelItems = wheelItems;
    this.progress = progress;
    this.wheelEmptyState = wheelEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindCityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error path names exactly the
    // view that was missing.
    int id;
    // Lookups run in order and stop at the first null. Breaking out of this labelled block skips
    // the return and falls through to the shared throw below.
    missingId: {
      id = R.id.wheelItems;
      RecyclerView wheelItems = ViewBindings.findChildViewById(rootView, id);
      if (wheelItems == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.wheelEmptyState;
      TextView wheelEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (wheelEmptyState == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the root is any other view type.
      return new FragmentFindCityBinding((LinearLayout) rootView, wheelItems, progress,
          wheelEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
