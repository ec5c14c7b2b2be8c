/*
 * Binds the limited-package cart layout, whose root is a FrameLayout. bind() resolves eleven
 * required views in a fixed order and passes them to the private constructor only when every one
 * is present; getRoot() returns the root. Callers get the views already typed as the design-system
 * classes, such as HelpButton, StrikedThroughTextView and CellCommentWithSwitchView. The id each
 * field is read from is noted at the field.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.HelpButton;
import com.zalmefen.designSystem.view.StrikedThroughTextView;

public final class FragmentLimitedWelvoMexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Read from add_offer_limited_cart_back.
   */
  @NonNull
  public final FrameLayout startFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Read from add_offer_limited_cart_prices. bind() only checks that it exists and sets no adapter
   * or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read from add_offer_limited_cart_details and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final StrikedThroughTextView strikedPriceText;

  /**
   * Read from add_offer_limited_cart_recurrent.
   */
  @NonNull
  public final CellCommentWithSwitchView commentView;

  /**
   * Read from add_offer_limited_cart_continue.
   */
  @NonNull
  public final TextView statusText;

  private FragmentLimitedWelvoMexBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout startFrame, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView, @NonNull LinearLayout switchContainer, @NonNull TextView countText, @NonNull HelpButton helpButton, @NonNull TextView priceText, @NonNull StrikedThroughTextView strikedPriceText, @NonNull CellCommentWithSwitchView commentView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.startFrame = startFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.switchContainer = switchContainer;
    this.countText = countText;
    this.helpButton = helpButton;
    this.priceText = priceText;
    this.strikedPriceText = strikedPriceText;
    this.commentView = commentView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitedWelvoMexBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so on break it names the first absent view. For example, a
    // layout that lacks both the help button and the continue view reports only
    // add_offer_limited_cart_help, because that view is looked up earlier.
    missingId: {
      id = R.id.add_offer_limited_cart_back;
      // The generic result of findChildViewById is cast to the variable's type. A view of the
      // wrong class under a matching id therefore throws ClassCastException here rather than being
      // reported as missing.
      FrameLayout startFrame = ViewBindings.findChildViewById(rootView, id);
      if (startFrame == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_prices;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_details;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_help;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_striked_price;
      StrikedThroughTextView strikedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (strikedPriceText == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_recurrent;
      CellCommentWithSwitchView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.add_offer_limited_cart_continue;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is also the lookup order.
      return new FragmentLimitedWelvoMexBinding((FrameLayout) rootView, startFrame, titleText, subtitleText, recyclerView, switchContainer, countText, helpButton, priceText, strikedPriceText, commentView, statusText);
    }
    // The message carries the full resource name, in package:id/entry form, of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
