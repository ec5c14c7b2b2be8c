/*
 * Holds typed references for a LinearLayout form with two text-field views, a fields container, a
 * main button with bubble and a footer flanked by left and right containers. bind resolves each
 * child by ID, exposes the root itself as formLayout, and throws on the first missing child; the
 * private constructor only stores what bind found. getRoot returns the same root.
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

public final class TwoFieldFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFieldView firstInputField;

  @NonNull
  public final TextFieldView secondInputField;

  /**
   * Resolved from ResourceIds.fieldsContainer.
   */
  @NonNull
  public final FrameLayout fieldsContainer;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final MainButtonWithBubbleView submitButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  private TwoFieldFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextFieldView firstInputField, @NonNull TextFieldView secondInputField,
      @NonNull FrameLayout fieldsContainer, @NonNull LinearLayout formLayout,
      @NonNull MainButtonWithBubbleView submitButton, @NonNull TextView footerText,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer) {
    this.rootView = rootView;
    this.firstInputField = firstInputField;
    this.secondInputField = secondInputField;
    this.fieldsContainer = fieldsContainer;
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

  /**
   * view must be a LinearLayout containing every child ID checked below; otherwise bind throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static TwoFieldFormBinding bind(@NonNull View view) {
    int id;
    // Any break skips the return; id then holds the ID whose lookup returned null.
    missingId: {
      id = ResourceIds.firstInputField;
      TextFieldView firstInputField = ViewBindings.findChildViewById(view, id);
      if (firstInputField == null) {
        break missingId;
      }

      id = ResourceIds.secondInputField;
      TextFieldView secondInputField = ViewBindings.findChildViewById(view, id);
      if (secondInputField == null) {
        break missingId;
      }

      id = ResourceIds.fieldsContainer;
      FrameLayout fieldsContainer = ViewBindings.findChildViewById(view, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      // No lookup is needed since this is the root; a root of another class throws
      // ClassCastException here, after the first three lookups have passed.
      LinearLayout formLayout = (LinearLayout) view;

      id = ResourceIds.submitButton;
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

      // Passes the root twice, as rootView and as formLayout.
      return new TwoFieldFormBinding((LinearLayout) view, firstInputField, secondInputField,
          fieldsContainer, formLayout, submitButton, footerText, leftContainer, rightContainer);
    }
    // Example: if the footer text is missing, id equals ResourceIds.footerText, the two container
    // lookups never run, and the message names the footer entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
