/*
 * Binds a ConstraintLayout root to three TextViews and an ImageView. bind passes rootView and each
 * id to b_2.a, null-checks each result and throws a NullPointerException naming the first id that
 * came back null.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import k8.a_2;
import k8.b_2;
import resource.ViewIds;

public final class SummaryItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private SummaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  /**
   * Field names differ from their ids: titleText reads ViewIds.secondaryText and valueText reads
   * ViewIds.tertiaryText. If the icon is missing but the title text is present, the error names
   * ViewIds.icon, the second id tried.
   */
  @NonNull
  public static SummaryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.secondaryText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconView = (ImageView) b_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.tertiaryText;
      TextView valueText = (TextView) b_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new SummaryItemBinding((ConstraintLayout) rootView, titleText, iconView, subtitleText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
