/*
 * Holds the five required child views of a check-box item rooted at a FrameLayout: the check box,
 * the title, subtitle and value texts, and a ConstraintLayout. bind finds them in that order. It
 * either returns a binding that shares the caller's views or throws NullPointerException naming
 * the first id it could not find.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import feature.R;

public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView valueView;

  private CheckBoxItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ConstraintLayout layout,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.layout = layout;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed; for example, if
    // itemLayout is absent, id equals R.id.itemLayout and itemValue is never searched.
    int id;
    missingId: {
      id = R.id.checkBox;
      // The lookup result is cast to AppCompatCheckBox here; a different view class under checkBox
      // throws ClassCastException.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.itemSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root cast to FrameLayout is the last check and fails with ClassCastException for any
      // other root type.
      return new CheckBoxItemBinding((FrameLayout) rootView, checkBox, titleView, subtitleView,
          layout, valueView);
    }
    // Reached only through a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
