/*
 * Wraps six required TextViews laid out in a ConstraintLayout root. bind resolves title, value,
 * label, detail, note and footer in that order, each by searching the root's descendants. It
 * returns a binding only when every one is found. The first missing id aborts the remaining
 * lookups and is reported by resource name in a NullPointerException.
 */
package app.feature.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import feature.R;

public final class SixTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView footerView;

  private SixTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView valueView, @NonNull TextView labelView, @NonNull TextView detailView,
      @NonNull TextView noteView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.detailView = detailView;
    this.noteView = noteView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SixTextBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; if, say, note is missing, id is R.id.note when the block is
    // left and footer is never searched.
    int id;
    missingId: {
      id = R.id.title;
      // The found view is cast to TextView at this assignment, so a non-text view with this id
      // throws ClassCastException instead.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.note;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout; this is reached only
      // after all six views exist.
      return new SixTextBinding((ConstraintLayout) rootView, titleView, valueView, labelView,
          detailView, noteView, footerView);
    }
    // Builds the message from the failing id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
