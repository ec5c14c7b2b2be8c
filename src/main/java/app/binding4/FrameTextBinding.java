/*
 * Binds a FrameLayout root to its one required TextView child, found by ViewIds.messageText. bind
 * either returns a complete binding or throws, so callers never see a null messageText.
 */
package app.binding4;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

public final class FrameTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView messageText;

  private FrameTextBinding(FrameLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FrameTextBinding bind(@NonNull final View rootView) {
    int i;
    // The labeled block lets a failed lookup jump past the return to the error path, while i still
    // holds the ID that was not found.
    missingId: {
      i = ViewIds.messageText;
      final TextView messageText;
      messageText = ViewBindings.findChildViewById(rootView, i);
      if (messageText == null) {
        break missingId;
      }

      return new FrameTextBinding((FrameLayout) rootView, messageText);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
