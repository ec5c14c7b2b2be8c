/*
 * Collects a FrameLayout root and the TextViews under its title, description and caption ids into
 * final fields. bind casts the root up front and then resolves the three texts through b_2.a, one
 * after another. A null result sends control to a NullPointerException that carries the missing
 * id's resource name. The public frameLayout field gives callers the root itself.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class HeaderTripleTextBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  private HeaderTripleTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @NonNull
  public static HeaderTripleTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // Casting here makes a wrong root type fail with ClassCastException before any child is
      // searched. frameLayout and the private rootView refer to the same view.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = ViewIds.title;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // caption is searched last, so it is reported only when title and description were both
      // found. A layout lacking all three reports title.
      id = ViewIds.caption;
      TextView captionText = (TextView) b_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new HeaderTripleTextBinding((FrameLayout) rootView, frameLayout, titleText,
          subtitleText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
