/*
 * Holds typed references to a FrameLayout root and three text views below it, so callers reach
 * them without repeated lookups. The static bind is the entry point. It resolves captionText,
 * titleText and subtitleText in that order and fails on the first one that is absent. It then
 * hands the root to the private constructor twice, once as the root and once as frameLayout.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.features2.ViewIds;

public final class DialogTaskCardSecondPriceOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private DialogTaskCardSecondPriceOnboardingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView captionText, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.captionText = captionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCardSecondPriceOnboardingBinding bind(@NonNull View rootView) {
    // These ids come from ViewIds, not from the module's R class. Their order fixes the positions
    // read at the return: index 0 is the caption, 1 the title and 2 the subtitle.
    int[] ids = {ViewIds.captionText, ViewIds.titleText, ViewIds.subtitleText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first null. If both title and subtitle are absent, the message names
      // only the title's resource.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root view is the frame itself.
    FrameLayout frameLayout = (FrameLayout) rootView;
    // The casts run only after every lookup has found a view. A child of another type under one of
    // these ids, or a root that is not a FrameLayout, throws ClassCastException here instead of
    // the NullPointerException above.
    return new DialogTaskCardSecondPriceOnboardingBinding(frameLayout, frameLayout, (TextView) views[0], (TextView) views[1],
        (TextView) views[2]);
  }
}
