/*
 * Binds a ConstraintLayout option row to its title, radio button, divider and subtitle, each found
 * by ID under the root with ViewBindings.findChildViewById. bind checks them in that order and
 * returns a binding only if all four exist. Otherwise it throws a NullPointerException with the
 * resource name of the first one missing.
 */
package app.binding4;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  private RadioOptionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView title, @NonNull final RadioButton radioButton,
      @NonNull final View divider, @NonNull final TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.radioButton = radioButton;
    this.divider = divider;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull final View rootView) {
    // Updated before every lookup, so when a break occurs it holds the ID that came back null, and
    // the error path reads it after the block.
    int id;
    missingId: {
      id = ViewIds.optionTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.optionRadioButton;
      final RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.optionDivider;
      // Typed as plain View, so any view type with this ID passes the lookup.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.optionSubtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout: any other type throws ClassCastException here, after
      // all four children were found.
      return new RadioOptionBinding((ConstraintLayout) rootView, title, radioButton, divider,
          subtitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
