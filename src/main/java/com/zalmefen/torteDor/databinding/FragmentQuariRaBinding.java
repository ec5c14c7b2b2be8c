/*
 * Collects the six views of the recommended-task-list layout: a SwipeRefreshLayout, a
 * RecyclerView, a progress frame, a LinearLayout, a button frame and a NoInternetErrorView. Its
 * root is a FrameLayout, so getRoot and the cast in bind use that type. bind looks up each child
 * in declared order and returns only when all six exist. The first absent one ends the search, and
 * its resource name goes into a NullPointerException.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.NoInternetErrorView;

/**
 * Binding for fragment_recommended_task_list: the views the fragment looks up.
 */
public final class FragmentQuariRaBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the LinearLayout roots of most bindings in this package.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final FrameLayout progressFrame;

  /**
   * Found under torte_dor_recommended_empty.
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Found under torte_dor_recommended_button.
   */
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final NoInternetErrorView noInternetView;

  private FragmentQuariRaBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView itemsRecycler, @NonNull FrameLayout progressFrame, @NonNull LinearLayout contentContainer, @NonNull FrameLayout buttonContainer, @NonNull NoInternetErrorView noInternetView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.itemsRecycler = itemsRecycler;
    this.progressFrame = progressFrame;
    this.contentContainer = contentContainer;
    this.buttonContainer = buttonContainer;
    this.noInternetView = noInternetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuariRaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from refresh to no-internet. If only the no-internet view were missing, five
      // lookups would succeed before the sixth breaks out with id set to
      // torte_dor_recommended_no_internet.
      id = R.id.torte_dor_recommended_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) break missingId;
      id = R.id.torte_dor_recommended_list;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) break missingId;
      id = R.id.torte_dor_recommended_progress;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) break missingId;
      id = R.id.torte_dor_recommended_empty;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) break missingId;
      id = R.id.torte_dor_recommended_button;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) break missingId;
      id = R.id.torte_dor_recommended_no_internet;
      NoInternetErrorView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) break missingId;
      // The root cast happens only after all six lookups succeed, so a wrong root type surfaces as
      // a ClassCastException, not as the missing-view message.
      return new FragmentQuariRaBinding((FrameLayout) rootView, refreshLayout, itemsRecycler, progressFrame, contentContainer, buttonContainer, noInternetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
