/*
 * Binds a ConstraintLayout-rooted screen into typed fields: a toolbar, a logo, header texts and
 * icon, two Lottie animations, a card, four FrameLayouts, a search EditText and a ViewFlipper.
 * bind resolves the children by id in a fixed order, uses the root itself for innerLayout, and
 * constructs the binding only after every lookup has succeeded. The first absent id stops the
 * sequence and is reported in a NullPointerException, so a returned binding never holds a null
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public final class ToolbarFlipperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Refers to the same view as getRoot(), because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Parameter order must follow the field list, because bind passes its locals by position.
   * Swapping two views of the same type, such as the FrameLayouts, would compile but bind the
   * wrong view.
   */
  private ToolbarFlipperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView subtitleText,
      @NonNull CardView cardView, @NonNull FrameLayout overlayFrame,
      @NonNull FrameLayout bottomFrame, @NonNull ConstraintLayout innerLayout,
      @NonNull EditText searchField, @NonNull FrameLayout searchFrame,
      @NonNull LottieAnimationView secondAnimation, @NonNull Toolbar toolbar,
      @NonNull TextView captionText, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.logo = logo;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.loadingAnimation = loadingAnimation;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.overlayFrame = overlayFrame;
    this.bottomFrame = bottomFrame;
    this.innerLayout = innerLayout;
    this.searchField = searchField;
    this.searchFrame = searchFrame;
    this.secondAnimation = secondAnimation;
    this.toolbar = toolbar;
    this.captionText = captionText;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fifteen children are looked up and the root itself fills innerLayout. Some fields read ids
   * with different names, such as titleText from headerTitle and secondAnimation from
   * secondaryAnimation.
   */
  @NonNull
  public static ToolbarFlipperBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.headerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.headerIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.headerSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only below the root. The cast runs
      // mid-sequence, so a root that is not a ConstraintLayout throws ClassCastException before
      // the search field, search frame, second animation, toolbar, caption and flipper are looked
      // up.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = ViewIds.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ViewIds.searchFrame;
      FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      // Uses the same secondaryAnimation id that the FAB binding reads. Each binding searches only
      // the root it is given, so this lookup finds the view in this layout.
      id = ViewIds.secondaryAnimation;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView, giving the same object as innerLayout.
      return new ToolbarFlipperBinding((ConstraintLayout) rootView, logo, contentFrame, titleText,
          iconImage, loadingAnimation, subtitleText, cardView, overlayFrame, bottomFrame,
          innerLayout, searchField, searchFrame, secondAnimation, toolbar, captionText,
          viewFlipper);
    }
    // Reached only through a break. For example, if the toolbar is absent but everything before it
    // was found, the message names the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
