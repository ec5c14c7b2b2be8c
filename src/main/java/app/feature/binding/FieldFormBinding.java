/*
 * Holds typed references to a form's password, login and email fields, plus its title, divider,
 * container and scroll views, under a FrameLayout root. bind looks up the seven children by id in
 * a fixed order. It throws a NullPointerException naming the first id that is missing. Only when
 * all of them are present does it cast the root and build the holder.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

import com.zalmefen.designSystem.view.PasswordFieldView;
import com.zalmefen.designSystem.view.TextFieldView;

public final class FieldFormBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PasswordFieldView passwordField;

  @NonNull
  public final TextFieldView loginField;

  @NonNull
  public final TextFieldView emailField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final NestedScrollView formScroll;

  /**
   * Typed as plain View, so any view class found under Ids.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;


  private FieldFormBinding(@NonNull FrameLayout rootView,
      @NonNull PasswordFieldView passwordField, @NonNull TextFieldView loginField,
      @NonNull TextFieldView emailField, @NonNull View divider,
      @NonNull TextView titleText, @NonNull FrameLayout formContainer,
      @NonNull NestedScrollView formScroll) {
    this.rootView = rootView;
    this.passwordField = passwordField;
    this.loginField = loginField;
    this.emailField = emailField;
    this.titleText = titleText;
    this.formContainer = formContainer;
    this.formScroll = formScroll;

    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldFormBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the failure path can name it.
    int id;
    // Breaking out here skips construction. Example: with passwordField and loginField present but
    // emailField absent, id stays Ids.emailField and the lookups for divider and the later views
    // never run.
    missingId: {
      id = Ids.passwordField;
      PasswordFieldView passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = Ids.loginField;
      TextFieldView loginField = ViewBindings.findChildViewById(rootView, id);
      if (loginField == null) {
        break missingId;
      }

      id = Ids.emailField;
      TextFieldView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.container;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = Ids.formScroll;
      NestedScrollView formScroll = ViewBindings.findChildViewById(rootView, id);
      if (formScroll == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another class fails here with
      // ClassCastException, not the missing-id error.
      return new FieldFormBinding((FrameLayout) rootView, passwordField, loginField, emailField,
          divider, titleText, formContainer, formScroll);
    }
    // getResourceName maps the numeric id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
