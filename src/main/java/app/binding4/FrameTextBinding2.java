/*
 * Holds a FrameLayout root and one TextView child behind the a_2 interface. bind passes the root
 * and ViewIds.frameText to b_2.a and throws a NullPointerException naming the ID when the result
 * is null.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class FrameTextBinding2 implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private FrameTextBinding2(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public static FrameTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.frameText;
      TextView text = b_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only once the text view has been obtained, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new FrameTextBinding2((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
