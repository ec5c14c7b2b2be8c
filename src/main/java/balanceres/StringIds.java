package balanceres;

import com.zalmefen.R;

/**
 * Strings of the balance's about page.
 */
public final class StringIds {
  public static final int toolbarTitle = R.string.payments_mella_rio_title;

  /** Takes the signed-in user's id. */
  public static final int linkFormat = R.string.payments_mella_rio_link_format;
}
