/*
 * Binds an inflated view whose root is a FrameLayout to typed references for a ConstraintLayout,
 * an ImageView and two TextViews found under it by id. The static bind looks up the children in a
 * fixed order and stops at the first one that is not found, throwing a NullPointerException that
 * names that id's resource. When all four are present, it passes them and the cast root to the
 * private constructor. Callers then read the final fields or getRoot, and none of these change
 * after construction.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so a binding exists only if
 * every child was found.
 */
public final class ConstraintImageTextsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ConstraintImageTextsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout. The cast in the return statement throws ClassCastException
   * otherwise, but only after all four child lookups have succeeded.
   */
  @NonNull
  public static ConstraintImageTextsBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.contentIcon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.contentTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ConstraintImageTextsBinding((FrameLayout) rootView, contentLayout, iconView,
          titleText, subtitleText);
    }
    // Reached only through a break. For example, if content and contentIcon are present but
    // contentTitle is absent, id still holds ViewIds.contentTitle here, contentSubtitle is never
    // searched, and the message ends with contentTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
