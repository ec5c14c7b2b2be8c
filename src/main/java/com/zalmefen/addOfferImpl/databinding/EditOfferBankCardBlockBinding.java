/*
 * Binds a bank card block whose root is a LinearLayout to nine typed child views: an add-card
 * FrameLayout, a selected-card group with icon and number, and a disabled-card block with label,
 * selected card, icon and number. bind checks the nine ids in that order and stops at the first
 * one absent, so a returned binding holds all nine. FragmentEditOfferBinding calls this bind on
 * the view it finds under add_offer_edit_bank_card_block, so this binding's rules also apply
 * there.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class EditOfferBankCardBlockBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot; the lookups search only its children
   * and their descendants, never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addCardButton;

  @NonNull
  public final LinearLayout selectedCardGroup;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardNumber;

  /**
   * The disabled-card views sit under their own ids, separate from the add-card and selected-card
   * ones, so the layout must contain both sets for bind to succeed.
   */
  @NonNull
  public final LinearLayout disabledCardBlock;

  @NonNull
  public final TextView disabledCardLabel;

  @NonNull
  public final LinearLayout disabledSelectedCard;

  @NonNull
  public final ImageView disabledCardIcon;

  @NonNull
  public final TextView disabledCardNumber;

  private EditOfferBankCardBlockBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout addCardButton, @NonNull LinearLayout selectedCardGroup, @NonNull ImageView cardIcon, @NonNull TextView cardNumber, @NonNull LinearLayout disabledCardBlock, @NonNull TextView disabledCardLabel, @NonNull LinearLayout disabledSelectedCard, @NonNull ImageView disabledCardIcon, @NonNull TextView disabledCardNumber) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.selectedCardGroup = selectedCardGroup;
    this.cardIcon = cardIcon;
    this.cardNumber = cardNumber;
    this.disabledCardBlock = disabledCardBlock;
    this.disabledCardLabel = disabledCardLabel;
    this.disabledSelectedCard = disabledSelectedCard;
    this.disabledCardIcon = disabledCardIcon;
    this.disabledCardNumber = disabledCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditOfferBankCardBlockBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the labelled block it still
    // holds the id that failed. For example, a layout lacking the fourth id,
    // add_offer_edit_card_number, fails there, and the later five ids are never searched.
    int id;
    missingId: {
      id = R.id.add_offer_edit_add_card;
      // findChildViewById returns null when rootView is not a ViewGroup, so a plain View root
      // fails this very first lookup.
      FrameLayout addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_selected_card;
      LinearLayout selectedCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardGroup == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_disabled_card_block;
      LinearLayout disabledCardBlock = ViewBindings.findChildViewById(rootView, id);
      if (disabledCardBlock == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_disabled_card_label;
      TextView disabledCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (disabledCardLabel == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_disabled_selected_card;
      LinearLayout disabledSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (disabledSelectedCard == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_disabled_card_icon;
      ImageView disabledCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (disabledCardIcon == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_disabled_card_number;
      TextView disabledCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (disabledCardNumber == null) {
        break missingId;
      }

      return new EditOfferBankCardBlockBinding((LinearLayout) rootView, addCardButton, selectedCardGroup, cardIcon, cardNumber, disabledCardBlock, disabledCardLabel, disabledSelectedCard, disabledCardIcon, disabledCardNumber);
    }
    // getResourceName gives the full resource name of the failing id, which becomes the suffix of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
