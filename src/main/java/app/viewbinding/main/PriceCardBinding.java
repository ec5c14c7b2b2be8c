/*
 * Binds a price card whose ConstraintLayout root contains four required TextViews. bind looks them
 * up with ViewBindings.findChildViewById in title, subtitle, price, footer order and stops at the
 * first null, so a caller gets either a fully populated binding or a NullPointerException naming
 * the missing id. getRoot hands back the root that was passed in.
 */
package app.viewbinding.main;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.refs.ScreenIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView footerText;

  private PriceCardBinding(ConstraintLayout rootView, TextView titleText,
      TextView subtitleText, TextView priceText, TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PriceCardBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = ScreenIds.priceTitle;
      // findChildViewById searches rootView's descendants and not rootView itself, so the root
      // cannot stand in for any of these TextViews.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ScreenIds.priceSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ScreenIds.price;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ScreenIds.priceFooter;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new PriceCardBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText,
          footerText);
    }
    // With title, subtitle and price present but the footer absent, id equals
    // ScreenIds.priceFooter here and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
