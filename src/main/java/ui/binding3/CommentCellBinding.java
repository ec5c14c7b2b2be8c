/*
 * Wraps a LinearLayout-rooted comment cell, exposing sixteen public final fields. Fifteen are
 * views and one is a nested LottieFramesBinding for an included layout. The static bind walks
 * sixteen ids in a fixed order through b_2.a and casts each result, including custom types such as
 * StrikedThroughTextView, HelpButton and CellCommentWithSwitchView. It hands the included layout's
 * root to LottieFramesBinding.bind. It stops with a NullPointerException at the first null. Only a
 * complete set reaches the private constructor together with the root cast to LinearLayout.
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
import com.zalmefen.designSystem.view.HelpButton;
import com.zalmefen.designSystem.view.StrikedThroughTextView;
import k8.a_2;
import k8.b_2;
import app.modules.ViewResourceIds;

public final class CommentCellBinding implements a_2 {
  private final LinearLayout rootView;

  /**
   * Found under ViewResourceIds.contentLayout and cast to LinearLayout, separate from the root,
   * which is also a LinearLayout.
   */
  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  /**
   * Looked up under ViewResourceIds.oldPriceText. The view there must be a StrikedThroughTextView;
   * a plain TextView fails the cast.
   */
  public final StrikedThroughTextView strikedPriceText;

  public final HelpButton helpButton;

  /**
   * This is not a view but a binding built from the included layout's root, so the included
   * children are reached through its own fields.
   */
  public final LottieFramesBinding innerBinding;

  public final TextView statusText;

  public final ConstraintLayout switchContainer;

  public final CellCommentWithSwitchView commentView;

  public final RecyclerView recyclerView;

  public final TextView countText;

  public final TextView badgeText;

  /**
   * startFrame and endFrame are filled from ViewResourceIds.leftFrame and rightFrame respectively.
   */
  public final FrameLayout startFrame;

  public final FrameLayout endFrame;

  public final TextView footerText;

  private CommentCellBinding(LinearLayout rootView, LinearLayout contentLayout,
      TextView titleText, TextView subtitleText, TextView priceText,
      StrikedThroughTextView strikedPriceText, HelpButton helpButton,
      LottieFramesBinding innerBinding, TextView statusText,
      ConstraintLayout switchContainer, CellCommentWithSwitchView commentView,
      RecyclerView recyclerView, TextView countText, TextView badgeText,
      FrameLayout startFrame, FrameLayout endFrame,
      TextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.strikedPriceText = strikedPriceText;
    this.helpButton = helpButton;
    this.innerBinding = innerBinding;
    this.statusText = statusText;
    this.switchContainer = switchContainer;
    this.commentView = commentView;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.badgeText = badgeText;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.footerText = footerText;
  }

  /**
   * Sixteen lookups run in the order of the fields, and each assigns id before searching. For
   * example, if the help button is absent, the five views found before it are dropped and the
   * message names ViewResourceIds.helpButton.
   */
  public static CommentCellBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // The block returns on success, so code after it runs only after a break.
    missingId: {
      id = ViewResourceIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.titleText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.subtitleText;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.priceText;
      TextView priceText = (TextView) b_2.a(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewResourceIds.oldPriceText;
      StrikedThroughTextView strikedPriceText = (StrikedThroughTextView) b_2.a(rootView, id);
      if (strikedPriceText == null) {
        break missingId;
      }

      id = ViewResourceIds.helpButton;
      HelpButton helpButton = (HelpButton) b_2.a(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View, with no cast, because only its nested
      // binding is kept.
      id = ViewResourceIds.includedLayout;
      View innerView = b_2.a(rootView, id);
      if (innerView == null) {
        break missingId;
      }
      // Reached only after the null check above, so LottieFramesBinding.bind is never passed null.
      // It runs before the remaining lookups.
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
      TextView countText = (TextView) b_2.a(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewResourceIds.footerText;
      TextView badgeText = (TextView) b_2.a(rootView, id);
      if (badgeText == null) {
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
      TextView footerText = (TextView) b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, after all children are found. A root of another
      // type throws ClassCastException rather than the missing-view error.
      return new CommentCellBinding((LinearLayout) rootView, contentLayout, titleText, subtitleText,
          priceText, strikedPriceText, helpButton, innerBinding, statusText, switchContainer,
          commentView, recyclerView, countText, badgeText, startFrame, endFrame, footerText);
    }
    // Turns the last assigned id into its package:id/entry name, so the message identifies the
    // first missing view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
