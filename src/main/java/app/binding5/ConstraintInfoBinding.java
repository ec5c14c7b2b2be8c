/*
 * Wraps a view tree rooted in a ConstraintLayout: bind finds four required children by resource
 * ID, in a fixed order, and returns them as final fields, or throws naming the first ID that had
 * no view.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingsupport.Binding;
import bindingsupport.BindingViews;

import finishtask.R;

public final class ConstraintInfoBinding implements Binding {
  private final ConstraintLayout rootView;

  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView value;

  private ConstraintInfoBinding(ConstraintLayout rootView, TextView title,
      ImageView icon, TextView subtitle, TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.value = value;
  }

  public static ConstraintInfoBinding bind(View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw; id is set before
    // each lookup so that it then names the failed one.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) BindingViews.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The icon field comes from R.id.image.
      id = R.id.image;
      ImageView icon = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) BindingViews.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) BindingViews.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all four lookups have succeeded.
      return new ConstraintInfoBinding((ConstraintLayout) rootView, title, icon, subtitle, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
