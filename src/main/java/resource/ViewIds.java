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
}
