/*
 * Binds the tasks-on-map layout: one FrameLayout overlay and two FloatingActionButtons below a
 * FrameLayout root. bind finds the overlay, then the locate button, then the filter button, and
 * throws naming the first id it cannot find.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmefen.R;

/**
 * Binding for fragment_task_browser_tasks_on_map: the views the fragment looks up.
 */
public final class FragmentTellaNexLansaTorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout secondaryFrame;

  /**
   * Bound to torte_dor_map_locate.
   */
  @NonNull
  public final FloatingActionButton primaryFab;

  /**
   * Bound to torte_dor_map_filter.
   */
  @NonNull
  public final FloatingActionButton secondaryFab;

  private FragmentTellaNexLansaTorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout secondaryFrame, @NonNull FloatingActionButton primaryFab, @NonNull FloatingActionButton secondaryFab) {
    this.rootView = rootView;
    this.secondaryFrame = secondaryFrame;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaNexLansaTorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.torte_dor_map_overlay;
      FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFrame == null) break missingId;
      id = R.id.torte_dor_map_locate;
      FloatingActionButton primaryFab = ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) break missingId;
      id = R.id.torte_dor_map_filter;
      FloatingActionButton secondaryFab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) break missingId;
      // The root cast runs only after all three children were found.
      return new FragmentTellaNexLansaTorBinding((FrameLayout) rootView, secondaryFrame, primaryFab, secondaryFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
