/*
 * Binds eleven child views of a FrameLayout-rooted message screen to public final fields,
 * following the same lookup-then-construct path as the other bindings here. The static bind method
 * queries b_2.a for each id in order and casts each result to its widget type, including
 * CloudMessageView, RecyclerView and LottieAnimationView. It bails out at the first null with a
 * NullPointerException carrying the resource name. Only when everything is found does it cast the
 * root and call the private constructor.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CloudMessageView;
import k8.a_2;
import k8.b_2;
import app.modules.ViewResourceIds;

public final class CloudMessageBinding implements a_2 {
  private final FrameLayout rootView;

  /**
   * Comes from ViewResourceIds.container, the same id BuyPackagesBinding casts to LinearLayout.
   * Here it must be a ConstraintLayout, or the cast in bind fails.
   */
  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  /**
   * Must be a CloudMessageView, found under ViewResourceIds.cloudMessage.
   */
  public final CloudMessageView messageView;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final FrameLayout bottomFrame;

  public final RecyclerView recyclerView;

  /**
   * Found under ViewResourceIds.loadingAnimation and cast to LottieAnimationView.
   */
  public final LottieAnimationView animationView;

  public final TextView footerText;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  private CloudMessageBinding(FrameLayout rootView,
      ConstraintLayout contentLayout, TextView titleText,
      CloudMessageView messageView, ImageView iconImage,
      TextView subtitleText, FrameLayout bottomFrame,
      RecyclerView recyclerView, LottieAnimationView animationView,
      TextView footerText, FrameLayout leftFrame,
      FrameLayout rightFrame) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageView = messageView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.bottomFrame = bottomFrame;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
    this.footerText = footerText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  /**
   * Performs eleven lookups in field order. A null from b_2.a for any of them aborts the whole
   * bind and discards the views already found, so no partly filled binding can exist.
   */
  public static CloudMessageBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // The only way past this block is a break, because the block ends by returning the finished
    // binding.
    missingId: {
      id = ViewResourceIds.container;
      ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.messageTitleText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.cloudMessage;
      CloudMessageView messageView = (CloudMessageView) b_2.a(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewResourceIds.messageIcon;
      ImageView iconImage = (ImageView) b_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewResourceIds.messageSubtitleText;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.bottomFrame;
      FrameLayout bottomFrame = (FrameLayout) b_2.a(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.loadingAnimation;
      LottieAnimationView animationView = (LottieAnimationView) b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewResourceIds.footerText;
      TextView footerText = (TextView) b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewResourceIds.leftFrame;
      FrameLayout leftFrame = (FrameLayout) b_2.a(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.rightFrame;
      FrameLayout rightFrame = (FrameLayout) b_2.a(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only at this point, so a root of another type throws
      // ClassCastException only after every child was found.
      return new CloudMessageBinding((FrameLayout) rootView, contentLayout, titleText, messageView,
          iconImage, subtitleText, bottomFrame, recyclerView, animationView, footerText, leftFrame,
          rightFrame);
    }
    // If, say, the icon is missing, id still holds ViewResourceIds.messageIcon from its
    // assignment, and getResourceName yields its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
