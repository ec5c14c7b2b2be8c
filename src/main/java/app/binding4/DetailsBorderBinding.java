/*
 * Wraps a layout whose root is a FrameLayout and exposes its single DetailsBorderView child. bind
 * looks up the child below the root and throws a NullPointerException naming the ID if it is
 * absent. Only after that does it cast the root and build the holder.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.taskCardImpl.pages.details.android.DetailsBorderView;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsBorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DetailsBorderView borderView;

  private DetailsBorderBinding(@NonNull FrameLayout rootView,
      @NonNull DetailsBorderView borderView) {
    this.rootView = rootView;
    this.borderView = borderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.borderView;
      DetailsBorderView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type fails with
      // ClassCastException, not with the missing-ID message.
      return new DetailsBorderBinding((FrameLayout) rootView, borderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
