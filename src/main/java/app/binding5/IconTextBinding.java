/*
 * Gives typed access to a FrameLayout-rooted row of two image views and three text views: bind
 * fetches the five children by resource ID in a fixed order and hands them to the private
 * constructor, or throws NullPointerException with the name of the first ID that found no view.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bindingsupport.Binding;
import bindingsupport.BindingViews;

import finishtask.R;

public final class IconTextBinding implements Binding {
  private final FrameLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public final ImageView arrowIcon;

  public final TextView subtitle;

  public final TextView value;

  private IconTextBinding(FrameLayout rootView, ImageView icon,
      TextView title, ImageView arrowIcon, TextView subtitle,
      TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.arrowIcon = arrowIcon;
    this.subtitle = subtitle;
    this.value = value;
  }

  public static IconTextBinding bind(View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw, and at that point id holds
    // the ID whose lookup just returned null.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) BindingViews.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // arrowIcon is read from R.id.image.
      id = R.id.image;
      ImageView arrowIcon = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (arrowIcon == null) {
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

      // rootView must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new IconTextBinding((FrameLayout) rootView, icon, title, arrowIcon, subtitle, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
