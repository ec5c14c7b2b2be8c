/*
 * Binds a FrameLayout root to the single text view beneath it under the createTextViewPayload id,
 * as an androidx ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resourceids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView createTextViewPayload;

  private FrameTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView createTextViewPayload) {
    this.rootView = rootView;
    this.createTextViewPayload = createTextViewPayload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    int id = ViewIds.createTextViewPayload;
    // findChildViewById is generic in its return type, so the result is assigned to TextView
    // without an explicit cast; a wrong view class still fails with ClassCastException at this
    // assignment.
    TextView createTextViewPayload = ViewBindings.findChildViewById(rootView, id);
    if (createTextViewPayload == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FrameTextBinding((FrameLayout) rootView, createTextViewPayload);
  }
}
