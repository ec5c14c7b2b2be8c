/*
 * Binds a FrameLayout root to an info TextView, a SwitchCompat and a description TextView. bind
 * finds them in that order with ViewBindings.findChildViewById. It stops at the first one not
 * found and throws a NullPointerException carrying its resource name. When all three exist, the
 * private constructor stores them and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.registration4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView classInfoTextView;

  public final SwitchCompat switchView;

  public final TextView switchDescriptionTextView;

  private SwitchTextBinding(FrameLayout rootView, TextView classInfoTextView,
      SwitchCompat switchView, TextView switchDescriptionTextView) {
    this.rootView = rootView;
    this.classInfoTextView = classInfoTextView;
    this.switchView = switchView;
    this.switchDescriptionTextView = switchDescriptionTextView;
  }

  public static SwitchTextBinding bind(View rootView) {
    int id;
    missingId: {
      // If classInfoTextView is absent, the lookups end here and the message names it, whatever
      // else is missing.
      id = ViewIds.classInfoTextView;
      TextView classInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (classInfoTextView == null) {
        break missingId;
      }

      id = ViewIds.switchView;
      SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The description field is read from subtitle_text_view, the same ID other bindings use for
      // their subtitle text.
      id = ViewIds.subtitle_text_view;
      TextView switchDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchDescriptionTextView == null) {
        break missingId;
      }

      return new SwitchTextBinding((FrameLayout) rootView, classInfoTextView, switchView,
          switchDescriptionTextView);
    }
    // id holds the failed ID, which is turned into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
