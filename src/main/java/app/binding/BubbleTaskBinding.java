/*
 * Maps an inflated task bubble layout, whose root is a BubbleLayout, onto typed fields for its
 * fifteen child views. Callers pass an already inflated view to bind. bind looks up each child by
 * id in a fixed order and either returns a fully populated binding or throws on the first absent
 * view. The binding holds only view references and no other state, so getRoot returns the same
 * root that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.nex3z.flowlayout.FlowLayout;
import com.zalmefen.designSystem.view.TaskStatusTextView;
import com.zalmefen.torteDor.android.bubbleLayout.BubbleLayout;

public final class BubbleTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as BubbleLayout, which is why bind casts the
   * root before construction.
   */
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TaskStatusTextView statusText;

  @NonNull
  public final TextView valueText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The fields are final and public, so callers read them directly without further null
   * checks.
   */
  private BubbleTaskBinding(@NonNull BubbleLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView taskIcon, @NonNull TextView taskText, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout container, @NonNull ImageView primaryIcon,
      @NonNull ImageView secondaryIcon, @NonNull TextView captionText,
      @NonNull LottieAnimationView animation, @NonNull ImageView trailingIcon,
      @NonNull ImageView badgeIcon, @NonNull FlowLayout flowLayout, @NonNull TextView labelText,
      @NonNull TaskStatusTextView statusText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.taskIcon = taskIcon;
    this.taskText = taskText;
    this.statusIcon = statusIcon;
    this.container = container;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.captionText = captionText;
    this.animation = animation;
    this.trailingIcon = trailingIcon;
    this.badgeIcon = badgeIcon;
    this.flowLayout = flowLayout;
    this.labelText = labelText;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  /**
   * Every child is required. A lookup that returns null exits the labeled block and skips
   * construction, and the code after the block turns the failing id into its resource name for the
   * exception message. Lookups run in declaration order, so when several views are absent only the
   * first is reported, for example taskIcon rather than statusIcon.
   */
  @NonNull
  public static BubbleTaskBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.taskTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.taskIcon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = ViewIds.taskText;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = ViewIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.primaryIcon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = ViewIds.secondaryIcon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = ViewIds.taskCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The progressView id is also bound as a FrameLayout in the no-internet binding. Here the
      // found view is checked as a LottieAnimationView, so a layout holding another type under
      // this id fails with ClassCastException rather than the missing-view message.
      id = ViewIds.progressView;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TaskStatusTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The valueText field is filled from the subtitleText id, so the layout names this view
      // differently from the field.
      id = ViewIds.subtitleText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast succeeds only when the passed root is a BubbleLayout. Any other root throws
      // ClassCastException here, even after all children were found.
      return new BubbleTaskBinding((BubbleLayout) rootView, titleText, taskIcon, taskText,
          statusIcon, container, primaryIcon, secondaryIcon, captionText, animation, trailingIcon,
          badgeIcon, flowLayout, labelText, statusText, valueText);
    }
    // Reached only through a break. getResourceName yields the package-qualified name in the form
    // package:id/entry, and throws Resources.NotFoundException instead if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
