/*
 * Holds a ConstraintLayout root and six views found beneath it by id: a MultilineTextFieldView,
 * two TextViews, a FrameLayout, a LottieAnimationView and a CentringToolbar. bind resolves them
 * one after another inside a labelled block. The first null lookup breaks out of the block and
 * skips the constructor call, and the code after the block throws a NullPointerException naming
 * that id. Only when all six are found does bind cast the root and return a binding.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.MultilineTextFieldView;

import app.registration2.ViewIds2;

public final class MultilineFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultilineTextFieldView multilineField;

  /**
   * Filled from the view with id ViewIds2.actionButton, not from an id named after this field.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final CentringToolbar toolbar;

  private MultilineFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultilineTextFieldView multilineField, @NonNull TextView firstText,
      @NonNull FrameLayout contentFrame, @NonNull LottieAnimationView animationView,
      @NonNull TextView secondText, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.multilineField = multilineField;
    this.firstText = firstText;
    this.contentFrame = contentFrame;
    this.animationView = animationView;
    this.secondText = secondText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultilineFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that just
    // failed. The check order therefore decides which id is reported when several are absent.
    missingId: {
      id = ViewIds2.multilineField;
      MultilineTextFieldView multilineField = ViewBindings.findChildViewById(rootView, id);
      if (multilineField == null) {
        break missingId;
      }

      id = ViewIds2.actionButton;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds2.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds2.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds2.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds2.toolbar;
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new MultilineFieldBinding((ConstraintLayout) rootView, multilineField, firstText,
          contentFrame, animationView, secondText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
