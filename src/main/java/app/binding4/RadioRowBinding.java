/*
 * Binds a ConstraintLayout row holding four text views, a RadioButton, a divider and a
 * LinearLayout, all required. bind looks them up in a fixed order and returns a binding only when
 * every one is found. Otherwise it throws with the resource name of the first ID that came back
 * null.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

public final class RadioRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout optionRow;

  private RadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView hintText,
      @NonNull RadioButton radioButton, @NonNull View dividerView,
      @NonNull LinearLayout optionRow) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.radioButton = radioButton;
    this.dividerView = dividerView;
    this.optionRow = optionRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With hintText and dividerView both absent, the block exits at the optionHint lookup, so id is
   * ViewIds.optionHint and the message names it, while dividerView is never searched.
   */
  @NonNull
  public static RadioRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The four text fields are read from optionTitle, optionSubtitle, optionValue and
      // optionHint, not from IDs matching their field names.
      id = ViewIds.optionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.optionSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.optionValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.optionHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // dividerView is typed as plain View, so any view class under ViewIds.divider is accepted
      // here.
      id = ViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.optionRow;
      LinearLayout optionRow = ViewBindings.findChildViewById(rootView, id);
      if (optionRow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a different root type throws
      // ClassCastException.
      return new RadioRowBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText,
          hintText, radioButton, dividerView, optionRow);
    }
    // id names the view whose lookup failed, because each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
