/*
 * Binds a LinearLayout root to one required TextView child. The field is named messageText, but
 * bind fills it from the view with ID ViewIds.labelText, and a missing child ends in a
 * NullPointerException that names that ID.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

public final class LinearTextBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView messageText;

  private LinearTextBinding2(@NonNull LinearLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding2 bind(@NonNull View rootView) {
    int id;
    // Java keeps labels and variables in separate namespaces, so the label missingId and the
    // String missingId below do not clash.
    missingId: {
      id = ViewIds.labelText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LinearTextBinding2((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
