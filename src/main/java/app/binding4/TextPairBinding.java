/*
 * Wraps a layout whose root is a LinearLayout holding two TextViews, found under
 * ViewIds.pairPrimaryText and ViewIds.pairSecondaryText. bind looks up the primary view first,
 * then the secondary, and throws a NullPointerException naming the first ID that yields no view.
 * Otherwise it casts the root and stores both views.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Both text arguments share a type, so swapping them compiles but exchanges the two fields.
   */
  private TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.pairPrimaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.pairSecondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-ID error.
      return new TextPairBinding((LinearLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
