/*
 * Gives typed access to a ConstraintLayout form with one text-field view, its container, label,
 * hint and error texts and two side containers. bind resolves the children in a fixed order,
 * throws naming the first absent ID, and otherwise hands them to the private constructor; getRoot
 * returns the view bind received.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.TextFieldView;

import activityNavigation.ResourceIds;

public final class TextFieldFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from ResourceIds.firstInputField.
   */
  @NonNull
  public final TextFieldView inputField;

  /**
   * Resolved from ResourceIds.contentContainer.
   */
  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * Resolved from ResourceIds.footerText.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  private TextFieldFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView inputField, @NonNull FrameLayout inputContainer,
      @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView errorText,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputContainer = inputContainer;
    this.labelText = labelText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldFormBinding bind(@NonNull View view) {
    int id;
    // Breaking out leaves id at the child that was not found, and every lookup after it is
    // skipped.
    missingId: {
      id = ResourceIds.firstInputField;
      // A child with this ID that is not a TextFieldView raises ClassCastException here rather
      // than the missing-view exception.
      TextFieldView inputField = ViewBindings.findChildViewById(view, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(view, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(view, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView errorText = ViewBindings.findChildViewById(view, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(view, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ResourceIds.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(view, id);
      if (rightContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // at this cast with ClassCastException.
      return new TextFieldFormBinding((ConstraintLayout) view, inputField, inputContainer,
          labelText, hintText, errorText, leftContainer, rightContainer);
    }
    // Example: with only the hint text absent, id equals ResourceIds.hintText when the block is
    // left, and the message names that entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
