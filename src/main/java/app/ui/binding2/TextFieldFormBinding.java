/*
 * Binds a ConstraintLayout root for a form row with a title, a secondary text, an end FrameLayout,
 * a TextFieldView, a divider and a Lottie animation. Its static bind method looks up six ids
 * through b_2.a in a fixed order. It returns a binding only when all are found; the first null
 * lookup ends the block, and the method throws with that id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.TextFieldView;

import pelvaLio.navigation.ViewIds;
import k8.a_2;
import k8.b_2;

public final class TextFieldFormBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextFieldView textField;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView animation;

  private TextFieldFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull FrameLayout container,
      @NonNull TextFieldView textField, @NonNull View divider,
      @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.textField = textField;
    this.divider = divider;
    this.animation = animation;
  }

  @NonNull
  public static TextFieldFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.title;
      TextView titleView = (TextView) b_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView subtitleView = (TextView) b_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The container field is bound from ViewIds.endContainer, the same id LoadingToolbarBinding
      // casts to FrameLayout for its end slot, so that id must name a FrameLayout in both layouts.
      id = ViewIds.endContainer;
      FrameLayout container = (FrameLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.textField;
      TextFieldView textField = (TextFieldView) b_2.a(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = ViewIds.textFieldDivider;
      // The divider is taken as a plain View with no cast, so any view type under
      // ViewIds.textFieldDivider satisfies it.
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.animation;
      LottieAnimationView animation = (LottieAnimationView) b_2.a(rootView, id);
      if (animation == null) {
        break missingId;
      }

      return new TextFieldFormBinding((ConstraintLayout) rootView, titleView, subtitleView,
          container, textField, divider, animation);
    }
    // With the title found but ViewIds.secondaryText absent, id is secondaryText here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
