package resource.ids;

import com.zalmefen.R;

public final class StringIds {
  /** Takes the amount paid in. */
  public static final int paymentSuccessMessage = R.string.payments_success_message;
  /** The card list's dialog that asks before a card is removed. */
  public static final int removeCardTitle = R.string.payments_card_list_remove_title;
  public static final int removeCardPositive = R.string.payments_card_list_remove_positive;
  public static final int removeCardNegative = R.string.payments_card_list_remove_negative;
}
