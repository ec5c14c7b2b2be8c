/*
 * Binds a FrameLayout root to the single TextView under the label id. bind throws a
 * NullPointerException naming that id when no such view is found. Otherwise it keeps the cast root
 * for getRoot.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private SingleTextBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.label;
      // A view under label that is not a TextView fails this cast with ClassCastException instead
      // of the missing-view message.
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast last. Reaching this line means the label exists, and only a
      // non-FrameLayout root can still fail.
      return new SingleTextBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
