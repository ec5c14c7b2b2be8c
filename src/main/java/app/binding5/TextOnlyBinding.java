/*
 * bind needs only one lookup, so it checks the headerText TextView directly without a labeled
 * block, throws a NullPointerException naming that id when it is absent, and otherwise wraps it
 * with the ConstraintLayout root.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import finishtask.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a single label and exposes its root through getRoot.
 */
public final class TextOnlyBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView textLabel;

  private TextOnlyBinding(ConstraintLayout root, TextView textLabel) {
    this.root = root;
    this.textLabel = textLabel;
  }

  public static TextOnlyBinding bind(View rootView) {
    int id = ViewIds.headerText;
    // findChildViewById returns null when no descendant has this id; the cast fails with
    // ClassCastException if the view found is not a TextView.
    TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself is cast here, so a root of another type fails only after the label has been
    // found.
    return new TextOnlyBinding((ConstraintLayout) rootView, textLabel);
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
