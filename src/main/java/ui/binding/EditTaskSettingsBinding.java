/*
 * Binds the task settings editor layout to typed references. It covers a FrameLayout root, a
 * NestedScrollView, two LinearLayout containers, a header FrameLayout, two switch rows, a
 * FieldIconDisclosureView, three NumberTextFieldView inputs and a Lottie loading animation. bind
 * resolves all eleven ids through androidx ViewBindings in a fixed order and stops at the first
 * missing one with a NullPointerException that names it. A binding is built only after every
 * lookup succeeds, so each public field is non-null. getRoot returns the root the binding was
 * created from.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.editTaskImpl.android.views.SwitchWithTitleAndSubtitle;
import com.zalmefen.editTaskImpl.android.views.SwitchWithTitleView;

import app.registration4.ViewIds;

/**
 * Панели настроек редактирования задачи.
 */
public final class EditTaskSettingsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This root is the view passed to bind, cast to FrameLayout after all child lookups succeed.
   */
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final SwitchWithTitleAndSubtitle subtitleSwitch;

  @NonNull
  public final SwitchWithTitleView titleSwitch;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final FieldIconDisclosureView fieldIconDisclosure;

  @NonNull
  public final NumberTextFieldView amountField;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final NumberTextFieldView firstNumberField;

  @NonNull
  public final NumberTextFieldView secondNumberField;

  private EditTaskSettingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headerContainer,
      @NonNull NestedScrollView scrollContainer, @NonNull LinearLayout settingsContainer,
      @NonNull SwitchWithTitleAndSubtitle subtitleSwitch, @NonNull SwitchWithTitleView titleSwitch,
      @NonNull LinearLayout footerContainer, @NonNull FieldIconDisclosureView fieldIconDisclosure,
      @NonNull NumberTextFieldView amountField, @NonNull LottieAnimationView loadingAnimation,
      @NonNull NumberTextFieldView firstNumberField, @NonNull NumberTextFieldView secondNumberField) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.scrollContainer = scrollContainer;
    this.settingsContainer = settingsContainer;
    this.subtitleSwitch = subtitleSwitch;
    this.titleSwitch = titleSwitch;
    this.footerContainer = footerContainer;
    this.fieldIconDisclosure = fieldIconDisclosure;
    this.amountField = amountField;
    this.loadingAnimation = loadingAnimation;
    this.firstNumberField = firstNumberField;
    this.secondNumberField = secondNumberField;
  }

  @NonNull
  public static EditTaskSettingsBinding bind(@NonNull View rootView) {
    // This variable is assigned before each lookup so the error path knows which of the eleven ids
    // failed.
    int id;
    missingId: {
      // scrollContainer comes from main_container and headerContainer from frame_container. Field
      // names and id names differ here, so trace a view from the layout by its id, not by the
      // field name.
      id = ViewIds.main_container;
      NestedScrollView scrollContainer = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.settings_container;
      LinearLayout settingsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // Three fields share NumberTextFieldView: first_number_field, second_number_field and,
      // further down, amount_field. Each one is paired with its field only by the local variable
      // it is stored in.
      id = ViewIds.first_number_field;
      NumberTextFieldView firstNumberField = (NumberTextFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstNumberField == null) {
        break missingId;
      }

      id = ViewIds.second_number_field;
      NumberTextFieldView secondNumberField = (NumberTextFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondNumberField == null) {
        break missingId;
      }

      id = ViewIds.subtitle_switch;
      SwitchWithTitleAndSubtitle subtitleSwitch = (SwitchWithTitleAndSubtitle) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleSwitch == null) {
        break missingId;
      }

      id = ViewIds.frame_container;
      FrameLayout headerContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.footer_container;
      LinearLayout footerContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ViewIds.title_switch;
      SwitchWithTitleView titleSwitch = (SwitchWithTitleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleSwitch == null) {
        break missingId;
      }

      // A view with this id that is not a LottieAnimationView fails the cast with
      // ClassCastException instead of producing the missing-view message.
      id = ViewIds.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.icon_disclosure_field;
      FieldIconDisclosureView fieldIconDisclosure = (FieldIconDisclosureView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fieldIconDisclosure == null) {
        break missingId;
      }

      id = ViewIds.amount_field;
      NumberTextFieldView amountField = (NumberTextFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookup order. amountField,
      // firstNumberField and secondNumberField have the same type, so a swap among them compiles
      // and silently mislabels the inputs.
      return new EditTaskSettingsBinding((FrameLayout) rootView, headerContainer, scrollContainer,
          settingsContainer, subtitleSwitch, titleSwitch, footerContainer, fieldIconDisclosure,
          amountField, loadingAnimation, firstNumberField, secondNumberField);
    }
    // Reached only after a break out of missingId. id still holds the failing lookup, for example
    // ViewIds.loading_animation when the first eight views were found but the animation was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same FrameLayout instance that bind received and cast, not a new lookup.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
