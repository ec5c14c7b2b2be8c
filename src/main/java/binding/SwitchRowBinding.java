/*
 * Binds a switch row made of a subtitle, a title, a divider, a SwitchCompat, an icon and a value
 * text, all found inside a root kept as a plain View. bind tries description, title, divider,
 * switchControl, icon and caption in that order and throws with the resource name of the first
 * absent one. The root is never cast, so any view type holding all six ids can be bound.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Filled from the description id, and valueText from caption, so these field names differ from
   * the layout ids.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView valueText;

  private SwitchRowBinding(@NonNull View rootView, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull View divider, @NonNull SwitchCompat switchControl,
      @NonNull ImageView icon, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
    this.switchControl = switchControl;
    this.icon = icon;
    this.valueText = valueText;
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set for the error below.
    int id;
    missingId: {
      id = ViewIdRes.description;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The divider and switchControl ids are the same ones ConstraintSwitchBinding looks up.
      id = ViewIdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRes.switchControl;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = ViewIdRes.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdRes.caption;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SwitchRowBinding(rootView, subtitleText, titleText, divider, switchControl, icon,
          valueText);
    }
    // For example, if title and icon are both missing, bind stops at title, so the message names
    // title and icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
