/*
 * Binds a FrameLayout row made of a leading icon, a title TextView and two trailing icons. bind
 * reads the ids icon, title, first_trailing_icon and second_trailing_icon in that order through
 * k8.b_2.a. A null result for any of them ends the lookups with a NullPointerException carrying
 * that id's resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.registration4.ViewIds;

public final class IconTextRowBinding implements k8.a_2 {
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView secondTrailingIcon;

  @NonNull
  public final ImageView firstTrailingIcon;

  private IconTextRowBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView leadingIcon, @NonNull ImageView secondTrailingIcon,
      @NonNull ImageView firstTrailingIcon) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.leadingIcon = leadingIcon;
    this.secondTrailingIcon = secondTrailingIcon;
    this.firstTrailingIcon = firstTrailingIcon;
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IconTitleRowBinding reads the same ids, icon and title, so each class binds them within
      // whichever layout its bind receives.
      id = ViewIds.icon;
      ImageView leadingIcon = (ImageView) k8.b_2.a(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView labelText = (TextView) k8.b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.first_trailing_icon;
      ImageView firstTrailingIcon = (ImageView) k8.b_2.a(rootView, id);
      if (firstTrailingIcon == null) {
        break missingId;
      }

      id = ViewIds.second_trailing_icon;
      ImageView secondTrailingIcon = (ImageView) k8.b_2.a(rootView, id);
      if (secondTrailingIcon == null) {
        break missingId;
      }

      // The trailing icons are passed second-then-first to match the constructor. With three
      // ImageView parameters, only the argument positions keep leadingIcon, secondTrailingIcon and
      // firstTrailingIcon apart.
      return new IconTextRowBinding((FrameLayout) rootView, labelText, leadingIcon,
          secondTrailingIcon, firstTrailingIcon);
    }
    // Reached only after a break. id names the first missing view, for example ViewIds.title when
    // the icon exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
