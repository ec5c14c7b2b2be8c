package app.viewbinding.main;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.refs.ScreenIds;

import k8.a_2;
import k8.b_2;

/**
 * Four required TextViews under a ConstraintLayout root.
 */
public final class PriceCardBinding implements a_2 {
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

  /**
   * Checked in the order priceTitle, priceSubtitle, price, priceFooter, and only the first missing
   * id is reported. Each must be a TextView, or the cast throws ClassCastException instead of the
   * missing-view error.
   */
  public static PriceCardBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = ScreenIds.priceTitle;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ScreenIds.priceSubtitle;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ScreenIds.price;
      TextView priceText = (TextView) b_2.a(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ScreenIds.priceFooter;
      TextView footerText = (TextView) b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new PriceCardBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
