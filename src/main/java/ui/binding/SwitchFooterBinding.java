/*
 * Binds a FrameLayout root to a SwitchCompat and a TextView, found below the root with
 * ViewBindings.findChildViewById. bind checks the switch first, then the text view. It throws a
 * NullPointerException naming the first missing ID, or else returns the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.registration4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchFooterBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SwitchCompat switchView;

  /**
   * The field is filled from the subtitle_text_view ID, not from classInfoTextView, which
   * SwitchTextBinding uses for its own field of this name.
   */
  public final TextView classInfoTextView;

  private SwitchFooterBinding(FrameLayout rootView, SwitchCompat switchView,
      TextView classInfoTextView) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.classInfoTextView = classInfoTextView;
  }

  public static SwitchFooterBinding bind(View rootView) {
    int id;
    // A break skips the return and leaves id at the lookup that returned null.
    missingId: {
      id = ViewIds.switchView;
      SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text_view;
      TextView classInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (classInfoTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a FrameLayout.
      return new SwitchFooterBinding((FrameLayout) rootView, switchView, classInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
