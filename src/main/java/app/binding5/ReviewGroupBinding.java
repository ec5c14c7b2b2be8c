/*
 * Binds a ScrollView-rooted view to three ReviewScoreViews, an ImageView, two TextViews and a
 * Group, with no inner ConstraintLayout or switch. bind walks the seven ids through b_2.a in
 * constructor order and builds the holder when all are non-null. Otherwise it throws a
 * NullPointerException naming the first id whose lookup returned null.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zalmefen.designSystem.view.ReviewScoreView;

import finishtask.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ReviewGroupBinding implements a_2 {
  private final ScrollView root;

  public final ReviewScoreView scoreFirst;

  public final ImageView imageView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final ReviewScoreView scoreSecond;

  public final ReviewScoreView scoreThird;

  /**
   * Looked up last, under ViewIds.contentGroup; a layout missing only this helper still fails bind
   * after the six earlier lookups succeed.
   */
  public final Group group;

  private ReviewGroupBinding(ScrollView root, ReviewScoreView scoreFirst, ImageView imageView,
      TextView textFirst, TextView textSecond, ReviewScoreView scoreSecond,
      ReviewScoreView scoreThird, Group group) {
    this.root = root;
    this.scoreFirst = scoreFirst;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.scoreSecond = scoreSecond;
    this.scoreThird = scoreThird;
    this.group = group;
  }

  public static ReviewGroupBinding bind(View rootView) {
    int id;
    // Each failed null check breaks out of this block to the code after it, skipping every
    // remaining lookup and the constructor call.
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

      id = ViewIds.contentGroup;
      Group group = (Group) b_2.a(rootView, id);
      if (group == null) {
        break missingId;
      }

      return new ReviewGroupBinding((ScrollView) rootView, scoreFirst, imageView, textFirst,
          textSecond, scoreSecond, scoreThird, group);
    }
    // getResourceName turns the id left from the failed step into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
