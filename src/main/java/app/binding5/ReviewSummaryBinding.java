/*
 * Binds a ScrollView-rooted summary to an avatar ImageView, two TextViews and three
 * ReviewScoreViews. bind looks up avatarImage, primaryText, secondaryText, firstScore, secondScore
 * and fourthScore through b_2.a in that order. It returns a holder when all six are found and
 * otherwise throws a NullPointerException that names the first missing id's resource.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmefen.designSystem.view.ReviewScoreView;

import finishtask.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ReviewSummaryBinding implements a_2 {
  private final ScrollView root;

  public final ImageView avatarImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ReviewScoreView scoreFirst;

  public final ReviewScoreView scoreSecond;

  /**
   * Bound to the view with id ViewIds.fourthScore, not to one named third.
   */
  public final ReviewScoreView scoreThird;

  private ReviewSummaryBinding(ScrollView root, ImageView avatarImage, TextView titleText,
      TextView subtitleText, ReviewScoreView scoreFirst, ReviewScoreView scoreSecond,
      ReviewScoreView scoreThird) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scoreFirst = scoreFirst;
    this.scoreSecond = scoreSecond;
    this.scoreThird = scoreThird;
  }

  public static ReviewSummaryBinding bind(View rootView) {
    int id;
    // With the first four views present and secondScore absent, control leaves the block with id
    // equal to ViewIds.secondScore, and the thrown message carries that name.
    missingId: {
      id = ViewIds.avatarImage;
      ImageView avatarImage = (ImageView) b_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.firstScore;
      ReviewScoreView scoreFirst = (ReviewScoreView) b_2.a(rootView, id);
      if (scoreFirst == null) {
        break missingId;
      }

      id = ViewIds.secondScore;
      ReviewScoreView scoreSecond = (ReviewScoreView) b_2.a(rootView, id);
      if (scoreSecond == null) {
        break missingId;
      }

      id = ViewIds.fourthScore;
      ReviewScoreView scoreThird = (ReviewScoreView) b_2.a(rootView, id);
      if (scoreThird == null) {
        break missingId;
      }

      return new ReviewSummaryBinding((ScrollView) rootView, avatarImage, titleText, subtitleText,
          scoreFirst, scoreSecond, scoreThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
