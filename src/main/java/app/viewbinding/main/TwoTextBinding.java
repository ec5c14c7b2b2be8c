/*
 * Binds a LinearLayout root with two required TextViews, found by id with the first text before
 * the second. The first one missing ends bind with a NullPointerException naming its resource;
 * otherwise getRoot returns the root that was passed in.
 */
package app.viewbinding.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.refs.ScreenIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  private TwoTextBinding(LinearLayout rootView, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TwoTextBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = ScreenIds.firstText;
      // findChildViewById is generic, so the TextView type is inferred from the assignment without
      // an explicit cast. A view of another class under this id still fails with
      // ClassCastException at the assignment.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ScreenIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoTextBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
