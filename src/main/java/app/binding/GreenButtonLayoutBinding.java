/*
 * Binds a LinearLayout-rooted layout built around a rounded green button into typed fields,
 * together with title and caption text, an icon, four FrameLayouts and a ConstraintLayout. bind
 * finds the children by id one after another and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root is stored
 * twice, as the private rootView and as the public linearContainer, so both refer to the same
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ViewIds;

import com.zalmefen.designSystem.view.GreenRoundedButton;

public final class GreenButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Same object as getRoot(), because bind assigns the root itself here rather than a found child.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final GreenRoundedButton greenButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView iconImage;

  private GreenButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout headerFrame,
      @NonNull FrameLayout bottomFrame, @NonNull LinearLayout linearContainer,
      @NonNull GreenRoundedButton greenButton, @NonNull TextView captionText,
      @NonNull FrameLayout footerFrame, @NonNull ConstraintLayout constraintContainer,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.headerFrame = headerFrame;
    this.bottomFrame = bottomFrame;
    this.linearContainer = linearContainer;
    this.greenButton = greenButton;
    this.captionText = captionText;
    this.footerFrame = footerFrame;
    this.constraintContainer = constraintContainer;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. Adding a required view means adding a step before the return and a
   * constructor parameter in the matching position.
   */
  @NonNull
  public static GreenButtonLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.buttonTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because findChildViewById searches
      // only the root's descendants and would not return the root itself. The cast throws
      // ClassCastException when the root is not a LinearLayout, before the later lookups run.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = ViewIds.greenButton;
      GreenRoundedButton greenButton = ViewBindings.findChildViewById(rootView, id);
      if (greenButton == null) {
        break missingId;
      }

      id = ViewIds.buttonCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.footerFrame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = ViewIds.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = ViewIds.buttonIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // linearContainer is passed both as the root and as the linearContainer parameter, which
      // keeps the two fields identical.
      return new GreenButtonLayoutBinding(linearContainer, titleText, contentFrame, headerFrame,
          bottomFrame, linearContainer, greenButton, captionText, footerFrame,
          constraintContainer, iconImage);
    }
    // Reached only by a break, when id still holds the failed lookup, for example greenButton if
    // that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
