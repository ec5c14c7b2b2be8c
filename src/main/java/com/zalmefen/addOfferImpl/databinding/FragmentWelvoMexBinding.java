/*
 * Binds the unlimited-package cart layout: a FrameLayout root with eight required children read
 * from add_offer_unlim_cart_ids. bind() builds the binding only when all eight are found, and
 * getRoot() returns the root. Unlike the limited cart binding, it has no count or help views, and
 * strikedPriceText is a plain TextView.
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

public final class FragmentWelvoMexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout startFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read from add_offer_unlim_cart_total.
   */
  @NonNull
  public final LinearLayout switchContainer;

  /**
   * Read from add_offer_unlim_cart_price.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Read from add_offer_unlim_cart_striked_price. It is typed only as TextView, so any TextView
   * subclass placed there is accepted.
   */
  @NonNull
  public final TextView strikedPriceText;

  /**
   * Read from add_offer_unlim_cart_recurrent.
   */
  @NonNull
  public final CellCommentWithSwitchView commentView;

  /**
   * Read from add_offer_unlim_cart_continue.
   */
  @NonNull
  public final TextView statusText;

  private FragmentWelvoMexBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout startFrame, @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull LinearLayout switchContainer, @NonNull TextView subtitleText, @NonNull TextView strikedPriceText, @NonNull CellCommentWithSwitchView commentView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.startFrame = startFrame;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.switchContainer = switchContainer;
    this.subtitleText = subtitleText;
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
  public static FragmentWelvoMexBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out of this block with id still set is how the
    // code after the block learns which of the eight views was absent.
    missingId: {
      id = R.id.add_offer_unlim_cart_back;
      FrameLayout startFrame = ViewBindings.findChildViewById(rootView, id);
      if (startFrame == null) {
        break missingId;
      }

      id = R.id.add_offer_unlim_cart_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.add_offer_unlim_cart_prices;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.add_offer_unlim_cart_total;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.add_offer_unlim_cart_price;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.add_offer_unlim_cart_striked_price;
      TextView strikedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (strikedPriceText == null) {
        break missingId;
      }

      id = R.id.add_offer_unlim_cart_recurrent;
      CellCommentWithSwitchView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.add_offer_unlim_cart_continue;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The constructor order here differs from the limited cart's: switchContainer comes before
      // subtitleText, matching this class's lookup order.
      return new FragmentWelvoMexBinding((FrameLayout) rootView, startFrame, titleText, recyclerView, switchContainer, subtitleText, strikedPriceText, commentView, statusText);
    }
    // Only the first missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
