/*
 * Wraps a ConstraintLayout root that holds a title, a subtitle and two side icons. bind resolves
 * the four children by id and either returns the binding or throws a NullPointerException with the
 * resource name of the first child it could not find.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import createtask.R;

public final class ConstraintTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Bound from R.id.subtitle, which is looked up last.
   */
  public final TextView subtitleView;

  /**
   * Bound from R.id.title, the first id that bind checks.
   */
  public final TextView titleView;

  private ConstraintTextBinding(ConstraintLayout rootView, ImageView leftIcon,
      ImageView rightIcon, TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintTextBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order title, left icon, right icon, subtitle, which differs from
      // the constructor's argument order. Only the lookup order decides which id the error
      // reports; for example, a layout lacking both icons reports leftIcon.
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new ConstraintTextBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
          subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
