/*
 * Collects typed references for a form layout with two text-field views, a label, a content
 * container, a main button and a footer with left and right containers. bind finds each child by
 * resource ID, stopping at the first one absent and throwing with that ID's name; only when all
 * are found does it call the private constructor, which stores them. The root LinearLayout is
 * returned by getRoot and also exposed as formLayout.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.TextFieldView;

import activityNavigation.ResourceIds;

public final class SingleFieldFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFieldView firstInputField;

  /**
   * Resolved from ResourceIds.inputLabelText.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextFieldView secondInputField;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout formLayout;

  /**
   * Resolved from ResourceIds.mainButton.
   */
  @NonNull
  public final MainButtonWithBubbleView submitButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  private SingleFieldFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextFieldView firstInputField, @NonNull TextView labelText,
      @NonNull TextFieldView secondInputField, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout formLayout, @NonNull MainButtonWithBubbleView submitButton,
      @NonNull TextView footerText, @NonNull FrameLayout leftContainer,
      @NonNull FrameLayout rightContainer) {
    this.rootView = rootView;
    this.firstInputField = firstInputField;
    this.labelText = labelText;
    this.secondInputField = secondInputField;
    this.contentContainer = contentContainer;
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.footerText = footerText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFieldFormBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks here with id left at the missing child's ID, skipping the return
    // and reaching the throw.
    missingId: {
      id = ResourceIds.firstInputField;
      TextFieldView firstInputField = ViewBindings.findChildViewById(view, id);
      if (firstInputField == null) {
        break missingId;
      }

      id = ResourceIds.inputLabelText;
      TextView labelText = ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.secondInputField;
      TextFieldView secondInputField = ViewBindings.findChildViewById(view, id);
      if (secondInputField == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Placed after four lookups: a root that is not a LinearLayout passes those checks and then
      // fails here with ClassCastException.
      LinearLayout formLayout = (LinearLayout) view;

      id = ResourceIds.mainButton;
      MainButtonWithBubbleView submitButton = ViewBindings.findChildViewById(view, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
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

      // Runs only if none of the lookups broke out of the block; the root is passed as both
      // rootView and formLayout.
      return new SingleFieldFormBinding((LinearLayout) view, firstInputField, labelText,
          secondInputField, contentContainer, formLayout, submitButton, footerText, leftContainer,
          rightContainer);
    }
    // Example: if the view has no child with ResourceIds.mainButton, id holds that value, the
    // footer and container lookups never run, and the message carries the mainButton resource
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
