/*
 * Binds the offer-editing fragment layout, rooted in a LinearLayout, to 32 typed views plus one
 * nested binding. These are a close button and scroll container, description inputs, a template
 * button, budget and price fields with hints and ranges, commission and proposal-cost texts,
 * payment views with two switches, a warning text and a submit area. bind resolves the
 * add_offer_edit ids in field order and either returns a complete binding or throws on the first
 * missing id. The bank card block is built by EditOfferBankCardBlockBinding.bind, so its nine
 * children are checked as part of this binding too.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.FieldIconDisclosureViewWithoutTitle;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.designSystem.view.NumberTextFieldViewWithoutTitle;

public final class FragmentEditOfferBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot; every lookup searches only below it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not a Button, under add_offer_edit_close; bind requires that class or a
   * subclass.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * The NestedScrollView under add_offer_edit_scroll. The other lookups search the whole tree
   * beneath the root, so views inside this container are found just as views outside it are.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionTitle;

  /**
   * A design-system FieldIconDisclosureView. collapsedDescriptionInput is a distinct class,
   * FieldIconDisclosureViewWithoutTitle, with its own id, and each assignment in bind throws
   * ClassCastException if the view under its id is of another class.
   */
  @NonNull
  public final FieldIconDisclosureView descriptionInput;

  /**
   * Typed only as View, so any view class is accepted under add_offer_edit_description_divider;
   * the same holds for descriptionBottomSpace and submitDivider.
   */
  @NonNull
  public final View descriptionBottomDivider;

  @NonNull
  public final View descriptionBottomSpace;

  @NonNull
  public final FieldIconDisclosureViewWithoutTitle collapsedDescriptionInput;

  @NonNull
  public final TextView templateButton;

  @NonNull
  public final LinearLayout budgetSection;

  @NonNull
  public final TextView budgetHint;

  /**
   * priceInput and collapsedPriceInput are separate classes, NumberTextFieldView and
   * NumberTextFieldViewWithoutTitle, under separate ids; both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final NumberTextFieldView priceInput;

  @NonNull
  public final NumberTextFieldViewWithoutTitle collapsedPriceInput;

  /**
   * The hint and range texts come as plain and collapsed pairs, such as add_offer_edit_price_hint
   * and add_offer_edit_collapsed_price_hint, giving four TextViews bound from four distinct ids.
   */
  @NonNull
  public final TextView priceHintText;

  @NonNull
  public final TextView collapsedPriceHintText;

  @NonNull
  public final TextView priceRangeText;

  @NonNull
  public final TextView collapsedPriceRangeText;

  /**
   * commissionText, proposalCostDescription and proposalCostValue are plain TextViews; this
   * binding sets none of their text.
   */
  @NonNull
  public final TextView commissionText;

  @NonNull
  public final TextView proposalCostDescription;

  @NonNull
  public final TextView proposalCostValue;

  /**
   * A LinearLayout under add_offer_edit_payment_block. The views after it are looked up from the
   * root, not through this container, so bind does not depend on where they sit in the tree.
   */
  @NonNull
  public final LinearLayout paymentBlock;

  @NonNull
  public final TextView paymentMethodText;

  /**
   * A SwitchCompat under add_offer_edit_sbr_switch; this binding sets neither its checked state
   * nor any listener.
   */
  @NonNull
  public final SwitchCompat sbrSwitch;

  @NonNull
  public final ImageView sbrHelpButton;

  @NonNull
  public final TextView sbrInfoText;

  /**
   * The second SwitchCompat, under add_offer_edit_ready_to_accept_payment, is bound independently
   * of sbrSwitch; bind does not link their states.
   */
  @NonNull
  public final SwitchCompat readyToAcceptPaymentSwitch;

  @NonNull
  public final TextView directPaymentTitle;

  @NonNull
  public final TextView directPaymentDescription;

  @NonNull
  public final TextView warningView;

  /**
   * Unlike the other fields, this is a whole child binding rather than a View. It is built by
   * EditOfferBankCardBlockBinding.bind on the view found under add_offer_edit_bank_card_block, and
   * its views are reached as bankCardBlock.cardNumber and so on.
   */
  @NonNull
  public final EditOfferBankCardBlockBinding bankCardBlock;

  @NonNull
  public final View submitDivider;

  @NonNull
  public final FrameLayout submitContainer;

  /**
   * The MainButtonWithBubbleView under add_offer_edit_main_button, the last id bind checks.
   */
  @NonNull
  public final MainButtonWithBubbleView mainButton;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes all 34 arguments only
   * after every lookup has succeeded.
   */
  private FragmentEditOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull NestedScrollView nestedScroll, @NonNull TextView titleText, @NonNull TextView descriptionTitle, @NonNull FieldIconDisclosureView descriptionInput, @NonNull View descriptionBottomDivider, @NonNull View descriptionBottomSpace, @NonNull FieldIconDisclosureViewWithoutTitle collapsedDescriptionInput, @NonNull TextView templateButton, @NonNull LinearLayout budgetSection, @NonNull TextView budgetHint, @NonNull NumberTextFieldView priceInput, @NonNull NumberTextFieldViewWithoutTitle collapsedPriceInput, @NonNull TextView priceHintText, @NonNull TextView collapsedPriceHintText, @NonNull TextView priceRangeText, @NonNull TextView collapsedPriceRangeText, @NonNull TextView commissionText, @NonNull TextView proposalCostDescription, @NonNull TextView proposalCostValue, @NonNull LinearLayout paymentBlock, @NonNull TextView paymentMethodText, @NonNull SwitchCompat sbrSwitch, @NonNull ImageView sbrHelpButton, @NonNull TextView sbrInfoText, @NonNull SwitchCompat readyToAcceptPaymentSwitch, @NonNull TextView directPaymentTitle, @NonNull TextView directPaymentDescription, @NonNull TextView warningView, @NonNull EditOfferBankCardBlockBinding bankCardBlock, @NonNull View submitDivider, @NonNull FrameLayout submitContainer, @NonNull MainButtonWithBubbleView mainButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nestedScroll = nestedScroll;
    this.titleText = titleText;
    this.descriptionTitle = descriptionTitle;
    this.descriptionInput = descriptionInput;
    this.descriptionBottomDivider = descriptionBottomDivider;
    this.descriptionBottomSpace = descriptionBottomSpace;
    this.collapsedDescriptionInput = collapsedDescriptionInput;
    this.templateButton = templateButton;
    this.budgetSection = budgetSection;
    this.budgetHint = budgetHint;
    this.priceInput = priceInput;
    this.collapsedPriceInput = collapsedPriceInput;
    this.priceHintText = priceHintText;
    this.collapsedPriceHintText = collapsedPriceHintText;
    this.priceRangeText = priceRangeText;
    this.collapsedPriceRangeText = collapsedPriceRangeText;
    this.commissionText = commissionText;
    this.proposalCostDescription = proposalCostDescription;
    this.proposalCostValue = proposalCostValue;
    this.paymentBlock = paymentBlock;
    this.paymentMethodText = paymentMethodText;
    this.sbrSwitch = sbrSwitch;
    this.sbrHelpButton = sbrHelpButton;
    this.sbrInfoText = sbrInfoText;
    this.readyToAcceptPaymentSwitch = readyToAcceptPaymentSwitch;
    this.directPaymentTitle = directPaymentTitle;
    this.directPaymentDescription = directPaymentDescription;
    this.warningView = warningView;
    this.bankCardBlock = bankCardBlock;
    this.submitDivider = submitDivider;
    this.submitContainer = submitContainer;
    this.mainButton = mainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOfferBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the 33 lookups; whichever one breaks out of the block
    // leaves its id here for the message after it.
    int id;
    missingId: {
      id = R.id.add_offer_edit_close;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when rootView is not a ViewGroup, so such a root fails right here.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_description;
      FieldIconDisclosureView descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_description_divider;
      View descriptionBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottomDivider == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_description_space;
      View descriptionBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottomSpace == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_collapsed_description;
      FieldIconDisclosureViewWithoutTitle collapsedDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (collapsedDescriptionInput == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_template;
      TextView templateButton = ViewBindings.findChildViewById(rootView, id);
      if (templateButton == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_budget_section;
      LinearLayout budgetSection = ViewBindings.findChildViewById(rootView, id);
      if (budgetSection == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_budget_hint;
      TextView budgetHint = ViewBindings.findChildViewById(rootView, id);
      if (budgetHint == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_price;
      NumberTextFieldView priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_collapsed_price;
      NumberTextFieldViewWithoutTitle collapsedPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (collapsedPriceInput == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_price_hint;
      TextView priceHintText = ViewBindings.findChildViewById(rootView, id);
      if (priceHintText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_collapsed_price_hint;
      TextView collapsedPriceHintText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedPriceHintText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_price_range;
      TextView priceRangeText = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_collapsed_price_range;
      TextView collapsedPriceRangeText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedPriceRangeText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_commission;
      TextView commissionText = ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_proposal_cost_description;
      TextView proposalCostDescription = ViewBindings.findChildViewById(rootView, id);
      if (proposalCostDescription == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_proposal_cost_value;
      TextView proposalCostValue = ViewBindings.findChildViewById(rootView, id);
      if (proposalCostValue == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_payment_block;
      LinearLayout paymentBlock = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlock == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_payment_method;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_sbr_switch;
      SwitchCompat sbrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbrSwitch == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_sbr_help;
      ImageView sbrHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (sbrHelpButton == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_sbr_info;
      TextView sbrInfoText = ViewBindings.findChildViewById(rootView, id);
      if (sbrInfoText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_ready_to_accept_payment;
      SwitchCompat readyToAcceptPaymentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (readyToAcceptPaymentSwitch == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_direct_payment_title;
      TextView directPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (directPaymentTitle == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_direct_payment_description;
      TextView directPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (directPaymentDescription == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_warning;
      TextView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_bank_card_block;
      // Found as a plain View because it serves only as the root for the nested binding built
      // next.
      View bankCardBlockView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardBlockView == null) {
        break missingId;
      }
      // A failure inside this nested bind throws its own NullPointerException naming the inner id,
      // such as add_offer_edit_card_number, before any submit id is tried. It also throws
      // ClassCastException if this view is not a LinearLayout. A layout missing both that inner id
      // and add_offer_edit_main_button therefore reports only the inner one.
      EditOfferBankCardBlockBinding bankCardBlock = EditOfferBankCardBlockBinding.bind(bankCardBlockView);

      // Lookups resume after the nested binding; submitDivider, submitContainer and mainButton are
      // the last three ids checked.
      id = R.id.add_offer_edit_submit_divider;
      View submitDivider = ViewBindings.findChildViewById(rootView, id);
      if (submitDivider == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_submit_container;
      FrameLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_main_button;
      MainButtonWithBubbleView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      // Reached only after all 33 lookups and the nested bind have succeeded; the cast requires a
      // LinearLayout root and throws ClassCastException otherwise.
      return new FragmentEditOfferBinding((LinearLayout) rootView, closeButton, nestedScroll, titleText, descriptionTitle, descriptionInput, descriptionBottomDivider, descriptionBottomSpace, collapsedDescriptionInput, templateButton, budgetSection, budgetHint, priceInput, collapsedPriceInput, priceHintText, collapsedPriceHintText, priceRangeText, collapsedPriceRangeText, commissionText, proposalCostDescription, proposalCostValue, paymentBlock, paymentMethodText, sbrSwitch, sbrHelpButton, sbrInfoText, readyToAcceptPaymentSwitch, directPaymentTitle, directPaymentDescription, warningView, bankCardBlock, submitDivider, submitContainer, mainButton);
    }
    // Reached only by a break, so id is the outer id whose lookup returned null. Failures inside
    // the bank card block never get here, because they throw from within
    // EditOfferBankCardBlockBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
