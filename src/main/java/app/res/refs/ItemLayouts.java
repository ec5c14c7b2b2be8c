package app.res.refs;

import com.zalmefen.R;

/**
 * Layouts of the balance screen and its list rows.
 */
public final class ItemLayouts {
  public static final int activityBalance = R.layout.payments_activity_balance;

  public static final int fragmentBalance = R.layout.payments_fragment_balance;

  public static final int HEADER_ITEM = R.layout.payments_balance_header_item;

  public static final int EMPTY_ITEM = R.layout.payments_balance_empty_item;

  public static final int TRANSACTION_ITEM = R.layout.payments_balance_transaction_item;

  /** The balance's about page and its paragraph row. */
  public static final int mellaRio = R.layout.payments_mella_rio;

  public static final int mellaRioParagraph = R.layout.payments_mella_rio_paragraph;
}
