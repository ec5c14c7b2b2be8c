/*
 * Gives typed access to the map page's root frame and its eight child views, which bind looks up
 * in an inflated root. bind walks a fixed list of ids and stops with a NullPointerException naming
 * the first id it cannot find. It then casts each found view by its place in that list.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.taskCardImpl.R;

public final class FragmentTaskMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CloudMessageView cloudMessage;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final TextView titleText;

  private FragmentTaskMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView avatarImage, @NonNull CloudMessageView cloudMessage,
      @NonNull FrameLayout footerFrame, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.avatarImage = avatarImage;
    this.cloudMessage = cloudMessage;
    this.footerFrame = footerFrame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskMapBinding bind(@NonNull View rootView) {
    // The order here must match the casts and constructor arguments below: views[0] becomes
    // container and views[7] becomes titleText, so swapping two ids would give a
    // ClassCastException or put a view in the wrong field.
    int[] ids = {R.id.container, R.id.iconOne, R.id.iconTwo, R.id.iconThree, R.id.avatarImage,
        R.id.cloudMessage, R.id.footerFrame, R.id.titleText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches only below the root, so the root itself never matches one of
      // these ids.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is cast to FrameLayout, so binding a layout whose root is another type throws here.
    return new FragmentTaskMapBinding((FrameLayout) rootView, (FrameLayout) views[0],
        (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4],
        (CloudMessageView) views[5], (FrameLayout) views[6], (TextView) views[7]);
  }
}
