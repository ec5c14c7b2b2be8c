/*
 * Binds a FrameLayout root that holds a MultilineTextFieldView, a ConstraintLayout, a title text
 * view, a LinearLayout row, a FrameLayout, a RecyclerView, a Lottie animation view and a caption.
 * bind resolves these eight children in a fixed order. It either returns a binding with all of
 * them set or throws, naming the first ID it could not find. Field names partly differ from the
 * IDs, so the lookup lines are the record of which ID feeds which field.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.MultilineTextFieldView;

public final class MultilineFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultilineTextFieldView multilineField;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout formRow;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView captionText;

  private MultilineFieldBinding(@NonNull FrameLayout rootView,
      @NonNull MultilineTextFieldView multilineField, @NonNull ConstraintLayout container,
      @NonNull TextView titleText, @NonNull LinearLayout formRow,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView recyclerView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.multilineField = multilineField;
    this.container = container;
    this.titleText = titleText;
    this.formRow = formRow;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.lottieView = lottieView;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Example: a layout lacking both recyclerView and captionText breaks out at the recyclerView
   * lookup. id then equals ViewIds.recyclerView, lottieView and captionText are not searched, and
   * only recyclerView is reported.
   */
  @NonNull
  public static MultilineFieldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = ViewIds.multilineField;
      // Each lookup's result is cast to the variable's declared type, so a view of the wrong class
      // under a correct ID throws ClassCastException instead of reaching the break.
      MultilineTextFieldView multilineField = ViewBindings.findChildViewById(rootView, id);
      if (multilineField == null) {
        break missingId;
      }

      // container comes from ViewIds.fieldContainer, and titleText comes from ViewIds.fieldTitle.
      id = ViewIds.fieldContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.fieldTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.formRow;
      LinearLayout formRow = ViewBindings.findChildViewById(rootView, id);
      if (formRow == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; the eight children passed in are all
      // known to be non-null.
      return new MultilineFieldBinding((FrameLayout) rootView, multilineField, container, titleText,
          formRow, frameContainer, recyclerView, lottieView, captionText);
    }
    // id is assigned before every break, so it is definitely set here and names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
