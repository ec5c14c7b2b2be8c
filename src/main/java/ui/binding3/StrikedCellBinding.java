/*
 * Wraps a LinearLayout-rooted cell with a struck-through price, an included layout bound through
 * LottieFramesBinding, a switch area and a list, across fourteen public final fields. The static
 * bind runs fourteen lookups through b_2.a in a fixed order, casting each result. For the included
 * layout it passes the found root to LottieFramesBinding.bind. Any null ends the bind with a
 * NullPointerException naming that id. Only a complete set reaches the private constructor along
 * with the root cast to LinearLayout.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LottieFramesBinding;
import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.StrikedThroughTextView;
import k8.a_2;
import k8.b_2;
import app.modules.ViewResourceIds;

public final class StrikedCellBinding implements a_2 {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  /**
   * Filled from ViewResourceIds.headerText, an id distinct from the titleText id that
   * CommentCellBinding uses.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Must be a StrikedThroughTextView found under ViewResourceIds.oldPriceText, or the cast in bind
   * throws.
   */
  public final StrikedThroughTextView strikedPriceText;

  /**
   * A nested binding rather than a view, created from the included layout's root.
   */
  public final LottieFramesBinding innerBinding;

  public final TextView statusText;

  public final ConstraintLayout switchContainer;

  public final CellCommentWithSwitchView commentView;

  public final RecyclerView recyclerView;

  public final TextView footerText;

  public final TextView countText;

  /**
   * startFrame and endFrame come from ViewResourceIds.leftFrame and rightFrame.
   */
  public final FrameLayout startFrame;

  public final FrameLayout endFrame;

  public final TextView badgeText;

  private StrikedCellBinding(LinearLayout rootView,
      LinearLayout contentLayout, TextView titleText,
      TextView subtitleText, StrikedThroughTextView strikedPriceText,
      LottieFramesBinding innerBinding, TextView statusText,
      ConstraintLayout switchContainer, CellCommentWithSwitchView commentView,
      RecyclerView recyclerView, TextView footerText,
      TextView countText, FrameLayout startFrame, FrameLayout endFrame,
      TextView badgeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.strikedPriceText = strikedPriceText;
    this.innerBinding = innerBinding;
    this.statusText = statusText;
    this.switchContainer = switchContainer;
    this.commentView = commentView;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
    this.countText = countText;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.badgeText = badgeText;
  }

  /**
   * Fourteen lookups run in field order, and each one is a potential exit. For example, if the
   * switch container is missing, the six views found before it, including the nested binding, are
   * dropped and the message names ViewResourceIds.switchContainer.
   */
  public static StrikedCellBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Because the block ends in a return, only a break reaches the error code after it.
    missingId: {
      id = ViewResourceIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.headerText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.priceText;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.oldPriceText;
      StrikedThroughTextView strikedPriceText = (StrikedThroughTextView) b_2.a(rootView, id);
      if (strikedPriceText == null) {
        break missingId;
      }

      id = ViewResourceIds.includedLayout;
      // The included root is kept as a plain View, with no cast, since only the nested binding is
      // stored.
      View innerView = b_2.a(rootView, id);
      if (innerView == null) {
        break missingId;
      }
      // Runs only after the null check, so LottieFramesBinding.bind never receives null, and it
      // runs before the later lookups.
      LottieFramesBinding innerBinding = LottieFramesBinding.bind(innerView);

      id = ViewResourceIds.statusText;
      TextView statusText = (TextView) b_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewResourceIds.switchContainer;
      ConstraintLayout switchContainer = (ConstraintLayout) b_2.a(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.commentView;
      CellCommentWithSwitchView commentView = (CellCommentWithSwitchView) b_2.a(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = ViewResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.countText;
      TextView footerText = (TextView) b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewResourceIds.footerText;
      TextView countText = (TextView) b_2.a(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewResourceIds.leftFrame;
      FrameLayout startFrame = (FrameLayout) b_2.a(rootView, id);
      if (startFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.rightFrame;
      FrameLayout endFrame = (FrameLayout) b_2.a(rootView, id);
      if (endFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.badgeText;
      TextView badgeText = (TextView) b_2.a(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout waits until every child is found, so a missing child
      // is reported first.
      return new StrikedCellBinding((LinearLayout) rootView, contentLayout, titleText, subtitleText,
          strikedPriceText, innerBinding, statusText, switchContainer, commentView, recyclerView,
          footerText, countText, startFrame, endFrame, badgeText);
    }
    // getResourceName gives the package:id/entry name of the id that failed, which becomes the end
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
