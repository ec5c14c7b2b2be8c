/*
 * Binds a FrameLayout root holding a CloudMessageView, a ConstraintLayout, a title text view, two
 * FrameLayouts, an avatar image, a Lottie animation view and three icons. bind searches for these
 * ten children in a fixed order, stops at the first one not found and throws with that ID's
 * resource name. Otherwise it returns a binding whose public fields are all non-null. Several
 * fields are named differently from the IDs they are read from, so the lookup lines are the record
 * of which ID feeds which field.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CloudMessageView;

public final class CloudMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CloudMessageView cloudMessage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  private CloudMessageBinding(@NonNull FrameLayout rootView,
      @NonNull CloudMessageView cloudMessage, @NonNull ConstraintLayout container,
      @NonNull TextView titleText, @NonNull FrameLayout contentFrame,
      @NonNull ImageView avatarImage, @NonNull FrameLayout footerFrame,
      @NonNull LottieAnimationView animationView, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree) {
    this.rootView = rootView;
    this.cloudMessage = cloudMessage;
    this.container = container;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.avatarImage = avatarImage;
    this.footerFrame = footerFrame;
    this.animationView = animationView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters only for the error: with both lottieView and thirdIcon absent, the break fires
   * at the lottieView lookup and the message names that ID.
   */
  @NonNull
  public static CloudMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = ViewIds.cloudMessage;
      CloudMessageView cloudMessage = ViewBindings.findChildViewById(rootView, id);
      if (cloudMessage == null) {
        break missingId;
      }

      // container is bound from ViewIds.contentLayout; the lookup's generic result is cast to
      // ConstraintLayout, so a view of another type under that ID throws ClassCastException rather
      // than breaking out.
      id = ViewIds.contentLayout;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.messageTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentFrame comes from ViewIds.secondaryFrame, and footerFrame below comes from
      // ViewIds.frameContainer.
      id = ViewIds.secondaryFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = ViewIds.lottieView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The three icons are read from firstIcon, secondIcon and thirdIcon in that order, matching
      // iconOne, iconTwo and iconThree.
      id = ViewIds.firstIcon;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.thirdIcon;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to FrameLayout unchecked.
      return new CloudMessageBinding((FrameLayout) rootView, cloudMessage, container, titleText,
          contentFrame, avatarImage, footerFrame, animationView, iconOne, iconTwo, iconThree);
    }
    // id is definitely assigned here because every break follows an assignment, and it names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
