/*
 * Resolves six required views beneath a root view and stores them with it: a ConstraintLayout, a
 * switch, a constraint Group and three ReviewScoreView scores. bind is the only entry point.
 */
package com.zalmefen.finishTaskImpl.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.zalmefen.designSystem.view.ReviewScoreView;
import com.zalmefen.designSystem.view.SwitchFieldView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentFinishingByCreatorTormeBexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final SwitchFieldView notifySwitch;

  /**
   * A Group is itself a View subclass, so it is found and cast like the other children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ReviewScoreView scoreFirst;

  @NonNull
  public final ReviewScoreView scoreSecond;

  @NonNull
  public final ReviewScoreView scoreThird;

  private FragmentFinishingByCreatorTormeBexBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintContainer, @NonNull SwitchFieldView notifySwitch, @NonNull Group group, @NonNull ReviewScoreView scoreFirst, @NonNull ReviewScoreView scoreSecond, @NonNull ReviewScoreView scoreThird) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.notifySwitch = notifySwitch;
    this.group = group;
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
  public static FragmentFinishingByCreatorTormeBexBinding bind(@NonNull View rootView) {
    // The positions run constraintContainer, notifySwitch and group, then the three scores at 3, 4
    // and 5. The return casts by exactly these positions.
    int[] ids = {R.id.constraintContainer, R.id.notifySwitch, R.id.group, R.id.scoreFirst, R.id.scoreSecond, R.id.scoreThird};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Any id absent from the tree under the root throws at once, naming that id, before the
      // constructor runs.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A view of the wrong class under a listed id, such as a plain View at index 2, throws
    // ClassCastException on its cast.
    return new FragmentFinishingByCreatorTormeBexBinding(rootView, (ConstraintLayout) views[0], (SwitchFieldView) views[1], (Group) views[2], (ReviewScoreView) views[3], (ReviewScoreView) views[4], (ReviewScoreView) views[5]);
  }
}
