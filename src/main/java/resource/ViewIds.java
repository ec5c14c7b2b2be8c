package resource;

import com.zalmefen.R;

/**
 * Views of the payment success page (app.ui.binding4.ListItemBinding).
 */
public final class ViewIds {
  /** The page's button. */
  public static final int primaryText = R.id.payments_success_button;

  public static final int secondaryText = R.id.payments_success_message;

  public static final int icon = R.id.payments_success_icon;

  public static final int tertiaryText = R.id.payments_success_title;

  /** The card list's card row (IconItemBinding). */
  public static final int itemTitle = R.id.payments_card_item_title;

  public static final int leftIcon = R.id.payments_card_item_left_icon;

  public static final int rightIcon = R.id.payments_card_item_right_icon;
}
