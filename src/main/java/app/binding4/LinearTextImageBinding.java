/*
 * Holds a LinearLayout root with an ImageView icon and a title TextView behind the a_2 interface.
 * bind obtains each child through b_2.a and throws a NullPointerException naming the ID of the
 * first null result.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class LinearTextImageBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private LinearTextImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @NonNull
  public static LinearTextImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up before the icon, so if both are missing the message names
      // ViewIds.rowTitle.
      id = ViewIds.rowTitle;
      TextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.rowIcon;
      ImageView icon = b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The constructor takes the icon before the title, the reverse of the lookup order.
      return new LinearTextImageBinding((LinearLayout) rootView, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
