/*
 * View binding for the safe-deal executor screen. bind() looks up fifteen children under a
 * FrameLayout root and stores them as typed public fields; getRoot() returns that root. The
 * lookups run in field order and stop at the first child that is missing. Its resource name is
 * then thrown in a NullPointerException, so a returned binding holds every view. Several field
 * names differ from their layout ids, so the id each field is read from is noted at the field.
 */
package app.viewbinding.secondary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;

/**
 * Typed references for payments_fragment_choose_sbr_executor: the prices, the card, the hint and
 * the bottom panel of the safe-deal executor screen.
 */
public final class FragmentChooseSbrExecutorBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Read from R.id.payments_sbr_bottom_panel.
   */
  public final MainButtonWithBubbleView bottomPanel;

  /**
   * Read from R.id.payments_sbr_add_card and typed as plain View, so any view class in the layout
   * fits.
   */
  public final View addCardButton;

  /**
   * Read from R.id.payments_sbr_card.
   */
  public final LinearLayout bankCardContainer;

  public final ProgressBar progress;

  /**
   * Read from R.id.payments_sbr_content, also typed as plain View.
   */
  public final View content;

  /**
   * Read from R.id.payments_sbr_prices.
   */
  public final LinearLayout contentContainer;

  /**
   * Read from R.id.payments_sbr_task_price.
   */
  public final TextView cardText;

  /**
   * Read from R.id.payments_sbr_total_price.
   */
  public final TextView errorText;

  /**
   * Read from R.id.payments_sbr_commission.
   */
  public final TextView warningText;

  /**
   * Read from R.id.payments_sbr_card_number.
   */
  public final TextView bankCardNumber;

  public final ImageView bankCardIcon;

  /**
   * Read from R.id.payments_sbr_price_label.
   */
  public final TextView priceText;

  /**
   * Read from R.id.payments_sbr_description.
   */
  public final TextView descriptionText;

  /**
   * Read from R.id.payments_sbr_add_card_text.
   */
  public final TextView buttonTextView;

  /**
   * Read from R.id.payments_sbr_hint.
   */
  public final TextView hintText;

  /**
   * Private: instances come only from bind(), after every lookup has succeeded.
   */
  private FragmentChooseSbrExecutorBinding(FrameLayout rootView,
      MainButtonWithBubbleView bottomPanel,
      View addCardButton,
      LinearLayout bankCardContainer,
      ProgressBar progress,
      View content,
      LinearLayout contentContainer,
      TextView cardText,
      TextView errorText,
      TextView warningText,
      TextView bankCardNumber,
      ImageView bankCardIcon,
      TextView priceText,
      TextView descriptionText,
      TextView buttonTextView,
      TextView hintText) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.addCardButton = addCardButton;
    this.bankCardContainer = bankCardContainer;
    this.progress = progress;
    this.content = content;
    this.contentContainer = contentContainer;
    this.cardText = cardText;
    this.errorText = errorText;
    this.warningText = warningText;
    this.bankCardNumber = bankCardNumber;
    this.bankCardIcon = bankCardIcon;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.buttonTextView = buttonTextView;
    this.hintText = hintText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentChooseSbrExecutorBinding bind(View rootView) {
    int id;
    // Each step writes its id into id before searching, so any break leaves the block naming the
    // first child not found. For example, a layout without the hint view leaves
    // R.id.payments_sbr_hint in id after the fourteen earlier lookups succeed.
    missingId: {
      id = R.id.payments_sbr_bottom_panel;
      MainButtonWithBubbleView bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.payments_sbr_add_card;
      View addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.payments_sbr_card;
      LinearLayout bankCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankCardContainer == null) {
        break missingId;
      }

      id = R.id.payments_sbr_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.payments_sbr_content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.payments_sbr_prices;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.payments_sbr_task_price;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.payments_sbr_total_price;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.payments_sbr_commission;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.payments_sbr_card_number;
      TextView bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }

      id = R.id.payments_sbr_card_icon;
      ImageView bankCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankCardIcon == null) {
        break missingId;
      }

      id = R.id.payments_sbr_price_label;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.payments_sbr_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.payments_sbr_add_card_text;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.payments_sbr_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of another type throws ClassCastException.
      return new FragmentChooseSbrExecutorBinding((FrameLayout) rootView, bottomPanel, addCardButton, bankCardContainer, progress, content, contentContainer, cardText, errorText, warningText, bankCardNumber, bankCardIcon, priceText, descriptionText, buttonTextView, hintText);
    }
    // Only reached through a break. The id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
