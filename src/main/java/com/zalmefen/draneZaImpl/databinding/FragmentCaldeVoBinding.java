/*
 * Holds typed references to a payment screen's FrameLayout root and nine children: content and
 * card layouts, the card icon and number, texts, a loading layout and a MainButtonWithBubbleView.
 * bind looks the children up one by one in a fixed order. It returns a binding only when every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first missing id.
 * getRoot returns the view bind was given.
 */
package com.zalmefen.draneZaImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;

/** The view binding of layout payments_fragment_calde_vo. */
public final class FragmentCaldeVoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView linkText;

  public final LinearLayout bankCardLayout;

  public final ImageView bankCardIcon;

  public final TextView bankCardNumber;

  public final TextView addBankCardButton;

  public final TextView mainButtonText;

  public final FrameLayout loadingLayout;

  public final MainButtonWithBubbleView paymentView;

  /**
   * The constructor is private, so instances come only from bind, after each of the nine views has
   * been found.
   */
  private FragmentCaldeVoBinding(FrameLayout rootView, LinearLayout contentLayout, TextView linkText, LinearLayout bankCardLayout, ImageView bankCardIcon, TextView bankCardNumber, TextView addBankCardButton, TextView mainButtonText, FrameLayout loadingLayout, MainButtonWithBubbleView paymentView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.linkText = linkText;
    this.bankCardLayout = bankCardLayout;
    this.bankCardIcon = bankCardIcon;
    this.bankCardNumber = bankCardNumber;
    this.addBankCardButton = addBankCardButton;
    this.mainButtonText = mainButtonText;
    this.loadingLayout = loadingLayout;
    this.paymentView = paymentView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCaldeVoBinding bind(View rootView) {
    // This is updated before every lookup, so when a lookup fails it still holds the failing id
    // for the message.
    int id;
    // Each null check breaks to the throw below, and remaining lookups are skipped. For example,
    // if the content, link text and card layout are found but the card icon is not, the message
    // names R.id.payments_calde_vo_card_icon.
    missingId: {
      id = R.id.payments_calde_vo_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.payments_calde_vo_link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }
      id = R.id.payments_calde_vo_card;
      LinearLayout bankCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardLayout == null) {
        break missingId;
      }
      id = R.id.payments_calde_vo_card_icon;
      ImageView bankCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankCardIcon == null) {
        break missingId;
      }
      id = R.id.payments_calde_vo_card_number;
      TextView bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }
      id = R.id.payments_calde_vo_add_card;
      TextView addBankCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardButton == null) {
        break missingId;
      }
      // Unlike the other ids here, this one is R.id.mainButtonLabel. findChildViewById searches
      // the root's descendants, so the label can be found wherever it sits under the root.
      id = R.id.mainButtonLabel;
      TextView mainButtonText = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonText == null) {
        break missingId;
      }
      id = R.id.payments_calde_vo_loading;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = R.id.payments_calde_vo_main_button;
      MainButtonWithBubbleView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }
      // The root is cast without a check, so bind must receive a FrameLayout; any other type
      // throws ClassCastException here.
      return new FragmentCaldeVoBinding((FrameLayout) rootView, contentLayout, linkText, bankCardLayout, bankCardIcon, bankCardNumber, addBankCardButton, mainButtonText, loadingLayout, paymentView);
    }
    // The numeric id is converted to its resource name so the exception names the layout id that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
