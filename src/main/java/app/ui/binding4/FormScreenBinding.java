/*
 * Binds a ConstraintLayout-rooted form screen to eleven typed child views, including three
 * TextFieldView inputs, a loading animation and a toolbar. bind is the sole factory. It hands
 * rootView and each id from ViewIds to b_2.a in a fixed order and casts each result to its field
 * type. Only when none is null does it call the private constructor. A null result instead leads
 * to a NullPointerException carrying the resource name of the id being tried, so callers get
 * either every field filled or no object at all.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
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

public final class FormScreenBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView firstInput;

  @NonNull
  public final TextFieldView secondInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextFieldView thirdInput;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final CentringToolbar toolbar;

  private FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextFieldView firstInput,
      @NonNull TextFieldView secondInput, @NonNull TextView labelText,
      @NonNull View separatorView, @NonNull Guideline guideline, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout containerLayout,
      @NonNull TextFieldView thirdInput, @NonNull LottieAnimationView loadingAnimation,
      @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.labelText = labelText;
    this.separatorView = separatorView;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
    this.thirdInput = thirdInput;
    this.loadingAnimation = loadingAnimation;
    this.toolbar = toolbar;
  }

  /**
   * Lookup order decides which id is reported when several views are missing: with both labelText
   * and toolbar absent, the error names ViewIds.labelText because it is tried first.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.firstInput;
      TextFieldView firstInput = (TextFieldView) b_2.a(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      // secondInput uses ViewIds.secondField, titleText uses ViewIds.headerText and subtitleText
      // uses ViewIds.captionText; the id lines, not the field names, choose the view.
      id = ViewIds.secondField;
      TextFieldView secondInput = (TextFieldView) b_2.a(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = (TextView) b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      View separatorView = b_2.a(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = (Guideline) b_2.a(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout containerLayout = (FrameLayout) b_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.inputField;
      TextFieldView thirdInput = (TextFieldView) b_2.a(rootView, id);
      if (thirdInput == null) {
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

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout, even when
      // all children were found.
      return new FormScreenBinding((ConstraintLayout) rootView, firstInput, secondInput, labelText,
          separatorView, guideline, titleText, subtitleText, containerLayout, thirdInput,
          loadingAnimation, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message, or throws
    // Resources.NotFoundException if there is no such resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
