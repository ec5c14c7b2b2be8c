package resource.ids;

import com.zalmefen.R;

public final class StringIds {
  /** Takes the amount paid in. */
  public static final int paymentSuccessMessage = R.string.payments_success_message;
  /** The card list's dialog that asks before a card is removed. */
  public static final int removeCardTitle = R.string.payments_card_list_remove_title;
  public static final int removeCardPositive = R.string.payments_card_list_remove_positive;
  public static final int removeCardNegative = R.string.payments_card_list_remove_negative;
  /** The new card and bound card pages' pay button; takes the amount. */
  public static final int payAmount = R.string.payments_card_pay_amount;
  public static final int cardNumber = R.string.payments_card_number;
  public static final int expirationDate = R.string.payments_card_expiration_date;
  public static final int paymentFailure = R.string.payments_card_failure;
}
