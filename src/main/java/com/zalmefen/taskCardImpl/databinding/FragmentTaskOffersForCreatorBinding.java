/*
 * Binds the creator's offers page: bind finds the list, the frame and the cloud message below an
 * inflated root and wraps them with the root in one object. A child that cannot be found stops
 * binding with a NullPointerException that names its resource.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.taskCardImpl.R;

/**
 * The creator's offers page (layout fragment_task_offers_for_creator): the offers list, the
 * progress frame over it and the cloud message.
 */
public final class FragmentTaskOffersForCreatorBinding implements ViewBinding {
  /**
   * Kept as a plain View, so unlike the other page bindings here this one accepts a root of any
   * type and never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CloudMessageView cloudMessage;

  private FragmentTaskOffersForCreatorBinding(@NonNull View rootView, @NonNull RecyclerView listView,
      @NonNull FrameLayout frame, @NonNull CloudMessageView cloudMessage) {
    this.rootView = rootView;
    this.listView = listView;
    this.frame = frame;
    this.cloudMessage = cloudMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskOffersForCreatorBinding bind(@NonNull View rootView) {
    // Lookups run in this order and the first failure is reported; index 0 is cast to
    // RecyclerView, 1 to FrameLayout and 2 to CloudMessageView.
    int[] ids = {R.id.task_card_pages_offers_creator_list, R.id.task_card_pages_offers_creator_frame,
        R.id.task_card_pages_offers_creator_cloud_message};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentTaskOffersForCreatorBinding(rootView, (RecyclerView) views[0],
        (FrameLayout) views[1], (CloudMessageView) views[2]);
  }
}
