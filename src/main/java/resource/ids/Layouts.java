package resource.ids;

import com.zalmefen.R;

/** The card list page's layouts, by the names its fragment, adapter and popup use. */
public final class Layouts {
  public static final int fragment_card_list = R.layout.payments_card_list;
  public static final int comment_cell = R.layout.comment_cell;
  public static final int icon_item = R.layout.payments_card_icon_item;
  public static final int popup_card_action = R.layout.payments_card_popup;
}
