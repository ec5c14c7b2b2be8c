package resource.ids;

import com.zalmefen.R;

/** Texts of the card payment's card list page. */
public final class Strings {
  public static final int card_list_remove_card = R.string.payments_card_list_remove_card;
  /** Takes the card number's last digits. */
  public static final int card_list_card = R.string.payments_card_list_card;
  public static final int card_list_new_card = R.string.payments_card_list_new_card;
}
