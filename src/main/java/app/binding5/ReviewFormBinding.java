/*
 * Binds a ScrollView-rooted review form to three ReviewScoreViews, an ImageView, two TextViews, an
 * inner ConstraintLayout, a SwitchFieldView and a Group. bind queries each id through b_2.a,
 * starting with scoreView and ending with contentGroup, and breaks to the error path at the first
 * null result. A holder is returned only when all nine views are present; otherwise the
 * NullPointerException names the missing id's resource.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zalmefen.designSystem.view.ReviewScoreView;
import com.zalmefen.designSystem.view.SwitchFieldView;

import finishtask.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ReviewFormBinding implements a_2 {
  private final ScrollView root;

  /**
   * Fetched first, from ViewIds.scoreView; the other two score fields come from secondScore and
   * thirdScore.
   */
  public final ReviewScoreView scoreFirst;

  public final ImageView imageView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final ConstraintLayout constraintContainer;

  public final ReviewScoreView scoreSecond;

  public final ReviewScoreView scoreThird;

  /**
   * Filled from ViewIds.extraSwitch; the field name does not follow the id.
   */
  public final SwitchFieldView notifySwitch;

  public final Group group;

  private ReviewFormBinding(ScrollView root, ReviewScoreView scoreFirst, ImageView imageView,
      TextView textFirst, TextView textSecond, ConstraintLayout constraintContainer,
      ReviewScoreView scoreSecond, ReviewScoreView scoreThird, SwitchFieldView notifySwitch,
      Group group) {
    this.root = root;
    this.scoreFirst = scoreFirst;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.constraintContainer = constraintContainer;
    this.scoreSecond = scoreSecond;
    this.scoreThird = scoreThird;
    this.notifySwitch = notifySwitch;
    this.group = group;
  }

  public static ReviewFormBinding bind(View rootView) {
    // Declared outside the labeled block so it is still in scope after a break. Each step
    // overwrites it before its lookup, so with scoreView through secondScore found and thirdScore
    // absent, the message names ViewIds.thirdScore.
    int id;
    missingId: {
      id = ViewIds.scoreView;
      ReviewScoreView scoreFirst = (ReviewScoreView) b_2.a(rootView, id);
      if (scoreFirst == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView textFirst = (TextView) b_2.a(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView textSecond = (TextView) b_2.a(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ViewIds.constraintContainer;
      ConstraintLayout constraintContainer = (ConstraintLayout) b_2.a(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = ViewIds.secondScore;
      ReviewScoreView scoreSecond = (ReviewScoreView) b_2.a(rootView, id);
      if (scoreSecond == null) {
        break missingId;
      }

      id = ViewIds.thirdScore;
      ReviewScoreView scoreThird = (ReviewScoreView) b_2.a(rootView, id);
      if (scoreThird == null) {
        break missingId;
      }

      id = ViewIds.extraSwitch;
      SwitchFieldView notifySwitch = (SwitchFieldView) b_2.a(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = ViewIds.contentGroup;
      Group group = (Group) b_2.a(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Same order as the constructor's parameters. Because there are three ReviewScoreView and
      // two TextView arguments, a swap among them would compile and bind the wrong view.
      return new ReviewFormBinding((ScrollView) rootView, scoreFirst, imageView, textFirst,
          textSecond, constraintContainer, scoreSecond, scoreThird, notifySwitch, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
