/*
 * Gives typed access to a FrameLayout root and three TextViews inside it, located by the title,
 * description and caption ids. bind casts the root first, then resolves each text through b_2.a in
 * that order. It throws a NullPointerException named after the first id whose lookup returns null.
 * The class implements a_2 rather than ViewBinding and exposes the root through the public
 * frameLayout field.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class FooterTripleTextBinding implements a_2 {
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

  private FooterTripleTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @NonNull
  public static FooterTripleTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // The root itself serves as frameLayout, so rootView and frameLayout end up holding the same
      // object. A root that is not a FrameLayout fails here with ClassCastException before any
      // child lookup.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = ViewIds.title;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The description id fills the subtitleText field, so the field names and the id names
      // differ here.
      id = ViewIds.description;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView captionText = (TextView) b_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new FooterTripleTextBinding((FrameLayout) rootView, frameLayout, titleText,
          subtitleText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
