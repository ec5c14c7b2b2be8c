/*
 * Holds header, body and footer text views plus a NestedScrollView under a FrameLayout root. bind
 * looks them up in the order header, scroll, body, footer and throws a NullPointerException naming
 * the first id not found. Only after all four are found is the root cast and the holder built.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

public final class ScrollableTextBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView footerText;

  /**
   * Filled from Ids.titleText, not from an id named after the header.
   */
  @NonNull
  public final TextView headerText;


  private ScrollableTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerText, @NonNull NestedScrollView contentScroll,
      @NonNull TextView bodyText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.contentScroll = contentScroll;
    this.footerText = footerText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableTextBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup. Example: if Ids.bodyText is
    // missing, the message names it and Ids.footerText is never searched.
    missingId: {
      id = Ids.titleText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = Ids.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = Ids.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = Ids.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ScrollableTextBinding((FrameLayout) rootView, headerText, contentScroll, bodyText,
          footerText);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
