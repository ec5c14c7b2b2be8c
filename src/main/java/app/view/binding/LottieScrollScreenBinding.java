/*
 * Gathers typed references for a ConstraintLayout screen with title, subtitle and message texts, a
 * content container, a scroll view, a Lottie animation view and a footer. bind resolves each child
 * by ID in order and passes them to the private constructor; the first missing ID ends the lookups
 * and is reported in a thrown exception. getRoot returns the view given to bind.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import activityNavigation.ResourceIds;

public final class LottieScrollScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView footerText;

  /**
   * Resolved from ResourceIds.rightContainer; this binding makes no leftContainer lookup.
   */
  @NonNull
  public final FrameLayout footerContainer;

  private LottieScrollScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView messageText,
      @NonNull FrameLayout contentContainer, @NonNull ScrollView scrollView,
      @NonNull LottieAnimationView animationView, @NonNull TextView footerText,
      @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.animationView = animationView;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * view must be a ConstraintLayout; it is cast only at construction, after all lookups succeed,
   * so a root of the wrong type is reported only once every child has been found.
   */
  @NonNull
  public static LottieScrollScreenBinding bind(@NonNull View view) {
    int id;
    // A break leaves id set to the lookup that failed; for example, if scrollView is absent, the
    // message is built from ResourceIds.scrollView and the animation and footer IDs are never
    // queried.
    missingId: {
      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.animationView;
      // Looked up through the same generic helper as the platform views; a child with this ID of
      // another class causes a ClassCastException at this assignment.
      LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.rightContainer;
      FrameLayout footerContainer = ViewBindings.findChildViewById(view, id);
      if (footerContainer == null) {
        break missingId;
      }

      return new LottieScrollScreenBinding((ConstraintLayout) view, titleText, subtitleText,
          messageText, contentContainer, scrollView, animationView, footerText, footerContainer);
    }
    // Converts the failing ID to its resource name so the message shows the entry rather than a
    // raw integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
