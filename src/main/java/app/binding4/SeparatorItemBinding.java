/*
 * Binds a LinearLayout-rooted list item to its separator view and title text; bind finds both
 * below the root and throws a NullPointerException naming the first missing ID.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeparatorItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View separatorView;

  public final TextView titleText;

  private SeparatorItemBinding(LinearLayout rootView,
      View separatorView, TextView titleText) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SeparatorItemBinding bind(View rootView) {
    // Each lookup breaks out on the first missing child, whose ID is then reported.
    int id;
    missingId: {
      id = ViewIds.separatorView;
      // The field type is View, so no cast is needed and any view class passes; only presence is
      // checked.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both children were found, so a wrong root
      // class shows up as ClassCastException at this point.
      return new SeparatorItemBinding((LinearLayout) rootView, separatorView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
