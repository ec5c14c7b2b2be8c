/*
 * Holds typed references to the details page's root frame, its firstFrame and its listView, which
 * bind finds once in an inflated root. bind looks up each child in turn and returns the binding
 * only when both are present. Otherwise it throws with the resource name of the first id it could
 * not find.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.features2.ViewIds;

/**
 * The details page (res/layout/task_card_pages_details_fragment.xml): the list inside its frame;
 * the map goes into the page's map container.
 */
public final class FragmentTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final RecyclerView listView;

  private FragmentTaskDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout firstFrame,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found, so the message names the first absent view.
    missingId: {
      id = ViewIds.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }
      id = ViewIds.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // The root is cast to FrameLayout only after both children are found; a root of another type
      // throws ClassCastException here.
      return new FragmentTaskDetailsBinding((FrameLayout) rootView, firstFrame, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
