/*
 * Wraps a FrameLayout-rooted form and resolves nine child views, exposing each as a public final
 * field. They are two containers, a title, a Lottie animation, a multiline and a single-line text
 * field, a subtitle and two further frames. bind looks the children up in a fixed order and stops
 * at the first one missing, throwing a NullPointerException that names its id. So a binding either
 * has every field set or is never created.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.MultilineTextFieldView;
import com.zalmefen.designSystem.view.TextFieldView;

public final class MultilineFormBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout formLayout;

  public final FrameLayout footerLayout;

  public final TextView titleView;

  public final LottieAnimationView animationView;

  public final MultilineTextFieldView multilineField;

  public final TextFieldView textField;

  /**
   * Found by the headerText id.
   */
  public final TextView subtitleView;

  /**
   * Found by the firstContainer id.
   */
  public final FrameLayout bottomLayout;

  /**
   * Found by the secondContainer id.
   */
  public final FrameLayout buttonLayout;

  private MultilineFormBinding(FrameLayout rootView, LinearLayout formLayout,
      FrameLayout footerLayout, TextView titleView, LottieAnimationView animationView,
      MultilineTextFieldView multilineField, TextFieldView textField, TextView subtitleView,
      FrameLayout bottomLayout, FrameLayout buttonLayout) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.animationView = animationView;
    this.multilineField = multilineField;
    this.textField = textField;
    this.subtitleView = subtitleView;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MultilineFormBinding bind(View rootView) {
    int id;
    // Lookups run in the order written, and once one returns null the later ones are skipped. If
    // both textField and headerText were absent, only textField's name would appear in the
    // message.
    missingId: {
      id = ViewResourceIds.formContainer;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.footerContainer;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.formTitleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewResourceIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewResourceIds.multilineField;
      MultilineTextFieldView multilineField = ViewBindings.findChildViewById(rootView, id);
      if (multilineField == null) {
        break missingId;
      }

      id = ViewResourceIds.textField;
      TextFieldView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = ViewResourceIds.headerText;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewResourceIds.firstContainer;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.secondContainer;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to FrameLayout, so any other
      // root type throws a ClassCastException.
      return new MultilineFormBinding((FrameLayout) rootView, formLayout, footerLayout, titleView,
          animationView, multilineField, textField, subtitleView, bottomLayout, buttonLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // label and this local can both be called missingId because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
