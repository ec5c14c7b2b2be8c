/*
 * Binds a ScrollView-rooted review screen to an avatar image, two text views, three
 * ReviewScoreViews, an inner ConstraintLayout, a SwitchFieldView and a Group. bind fetches the
 * nine children by id through b_2.a in constructor order and creates the holder only after every
 * lookup returns a view. The first null ends the labeled block, and the NullPointerException then
 * names the resource of the id that was current at that moment.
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

public final class ReviewDetailsBinding implements a_2 {
  private final ScrollView root;

  public final ImageView avatarImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ReviewScoreView scoreFirst;

  /**
   * A nested ConstraintLayout separate from the ScrollView root, located by id like the other
   * children.
   */
  public final ConstraintLayout constraintContainer;

  public final ReviewScoreView scoreSecond;

  /**
   * Taken from ViewIds.fourthScore, so the field's ordinal and the id's ordinal differ.
   */
  public final ReviewScoreView scoreThird;

  public final SwitchFieldView notifySwitch;

  /**
   * A ConstraintLayout helper whose id must exist in the layout like any other child; bind fails
   * if it is absent.
   */
  public final Group group;

  private ReviewDetailsBinding(ScrollView root, ImageView avatarImage, TextView titleText,
      TextView subtitleText, ReviewScoreView scoreFirst, ConstraintLayout constraintContainer,
      ReviewScoreView scoreSecond, ReviewScoreView scoreThird, SwitchFieldView notifySwitch,
      Group group) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scoreFirst = scoreFirst;
    this.constraintContainer = constraintContainer;
    this.scoreSecond = scoreSecond;
    this.scoreThird = scoreThird;
    this.notifySwitch = notifySwitch;
    this.group = group;
  }

  public static ReviewDetailsBinding bind(View rootView) {
    // Holds the id of the lookup in progress. If avatarImage, primaryText and secondaryText
    // resolve but firstScore does not, the block is left with id equal to ViewIds.firstScore, and
    // the message reports that name.
    int id;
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

      id = ViewIds.fourthScore;
      ReviewScoreView scoreThird = (ReviewScoreView) b_2.a(rootView, id);
      if (scoreThird == null) {
        break missingId;
      }

      id = ViewIds.optionSwitch;
      SwitchFieldView notifySwitch = (SwitchFieldView) b_2.a(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = ViewIds.contentGroup;
      Group group = (Group) b_2.a(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine lookups have succeeded.
      return new ReviewDetailsBinding((ScrollView) rootView, avatarImage, titleText, subtitleText,
          scoreFirst, constraintContainer, scoreSecond, scoreThird, notifySwitch, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
