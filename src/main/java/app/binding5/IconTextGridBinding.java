/*
 * Maps a FrameLayout-rooted layout onto five final view fields: bind looks up icon, title, image,
 * subtitle and value in that order, so when several are missing the error names icon before title
 * and so on; the instance is built only after all five are found.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bindingsupport.Binding;
import bindingsupport.BindingViews;

import finishtask.R;

public final class IconTextGridBinding implements Binding {
  private final FrameLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public final ImageView arrowIcon;

  public final TextView subtitle;

  public final TextView value;

  private IconTextGridBinding(FrameLayout rootView, ImageView icon,
      TextView title, ImageView arrowIcon, TextView subtitle,
      TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.arrowIcon = arrowIcon;
    this.subtitle = subtitle;
    this.value = value;
  }

  public static IconTextGridBinding bind(View rootView) {
    int id;
    // Each null result jumps past the return to the code after this block, where id still names
    // the lookup that failed.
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

      // arrowIcon is bound to R.id.image rather than to an ID that shares its name.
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

      return new IconTextGridBinding((FrameLayout) rootView, icon, title, arrowIcon, subtitle,
          value);
    }
    // The resource name is read from rootView's Resources, so the message shows package:type/name
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
