/*
 * Binds a checkbox row layout by finding five required children inside a supplied root view and
 * holding them as final fields. The constructor is private, so the static bind factory is the only
 * way to build an instance. bind resolves each child by id in a fixed order and either returns a
 * fully populated binding or throws. The root is kept as a plain View with no cast, so any view
 * type that contains all five ids can be bound.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class CheckBoxRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  private CheckBoxRowBinding(@NonNull View rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView titleText, @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.divider = divider;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CheckBoxRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set for the error below.
    int id;
    missingId: {
      id = ViewIdRes.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRes.checkBoxDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRes.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdRes.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CheckBoxRowBinding(rootView, checkBox, titleText, divider, icon, subtitleText);
    }
    // The numeric id is turned into its resource name so the message names the absent view; for
    // example, if only the icon is missing, id still holds ViewIdRes.icon when control reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
