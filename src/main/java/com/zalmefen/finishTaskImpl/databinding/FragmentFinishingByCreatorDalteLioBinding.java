/*
 * Gathers three ReviewScoreView children, scoreFirst, scoreSecond and scoreThird, from a root view
 * into final fields; bind checks that all three exist before building.
 */
package com.zalmefen.finishTaskImpl.databinding;

import com.zalmefen.designSystem.view.ReviewScoreView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentFinishingByCreatorDalteLioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ReviewScoreView scoreFirst;

  @NonNull
  public final ReviewScoreView scoreSecond;

  @NonNull
  public final ReviewScoreView scoreThird;

  private FragmentFinishingByCreatorDalteLioBinding(@NonNull View rootView, @NonNull ReviewScoreView scoreFirst, @NonNull ReviewScoreView scoreSecond, @NonNull ReviewScoreView scoreThird) {
    this.rootView = rootView;
    this.scoreFirst = scoreFirst;
    this.scoreSecond = scoreSecond;
    this.scoreThird = scoreThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishingByCreatorDalteLioBinding bind(@NonNull View rootView) {
    // Indices 0, 1 and 2 become scoreFirst, scoreSecond and scoreThird, so the id order must
    // follow the field order.
    int[] ids = {R.id.scoreFirst, R.id.scoreSecond, R.id.scoreThird};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message appends the resource name, for example one ending in id/scoreSecond when
        // only the second score is absent.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast is to ReviewScoreView, so any other view type under one of these ids throws
    // ClassCastException here.
    return new FragmentFinishingByCreatorDalteLioBinding(rootView, (ReviewScoreView) views[0], (ReviewScoreView) views[1], (ReviewScoreView) views[2]);
  }
}
