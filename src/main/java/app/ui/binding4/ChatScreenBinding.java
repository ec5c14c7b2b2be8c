/*
 * Maps a ConstraintLayout-rooted screen to typed references for twelve child views, so callers
 * read fields instead of searching by id. The static bind method is the only way to build an
 * instance. It passes rootView and each id from ViewIds to b_2.a in a fixed order, casts each
 * non-null result and hands them all to the private constructor. The first null result ends the
 * search and becomes a NullPointerException naming that id's resource, so a partly bound object is
 * never returned. The root itself is kept private.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.TextFieldView;

import k8.a_2;
import k8.b_2;
import resource.ViewIds;

public final class ChatScreenBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextFieldView inputField;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final CentringToolbar toolbar;

  private ChatScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull Guideline guideline,
      @NonNull TextView captionText, @NonNull FrameLayout containerLayout,
      @NonNull TextFieldView inputField, @NonNull LottieAnimationView loadingAnimation,
      @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.guideline = guideline;
    this.captionText = captionText;
    this.containerLayout = containerLayout;
    this.inputField = inputField;
    this.loadingAnimation = loadingAnimation;
    this.toolbar = toolbar;
  }

  /**
   * The root must be a ConstraintLayout: the cast on success throws ClassCastException otherwise,
   * even after every child was found. Each child cast also fails if the view under that id has
   * another type.
   */
  @NonNull
  public static ChatScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Success returns from inside this block, so its end is reached only by break; the error code
    // below therefore runs only after a lookup came back null.
    missingId: {
      id = ViewIds.image;
      ImageView iconView = (ImageView) b_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.secondField;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = (TextView) b_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // dividerTop is read from ViewIds.overlay; field names and ids need not match, so the id
      // line, not the field name, decides which view is bound.
      id = ViewIds.overlay;
      View dividerTop = b_2.a(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      View dividerBottom = b_2.a(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = (Guideline) b_2.a(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = (TextView) b_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout containerLayout = (FrameLayout) b_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.inputField;
      TextFieldView inputField = (TextFieldView) b_2.a(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) b_2.a(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ChatScreenBinding((ConstraintLayout) rootView, iconView, titleText, subtitleText,
          valueText, dividerTop, dividerBottom, guideline, captionText, containerLayout, inputField,
          loadingAnimation, toolbar);
    }
    // Example: if ViewIds.title is absent, id still holds ViewIds.title, and the message is the
    // fixed prefix plus that id's full resource name. getResourceName throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
