package resource.ids;

import com.zalmefen.R;

/** The card list popup's views. */
public final class Ids {
  public static final int title = R.id.payments_card_popup_title;
  public static final int action = R.id.payments_card_popup_action;
}
