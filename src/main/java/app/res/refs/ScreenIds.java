package app.res.refs;

import com.zalmefen.R;

/**
 * View ids of the balance screens and the bindings they use.
 */
public final class ScreenIds {
  public static final int content = R.id.payments_balance_content;

  /** The balance activity's content frame, which holds the balance fragment. */
  public static final int fragmentContainer = R.id.payments_balance_content;

  public static final int toolbar = R.id.payments_toolbar;

  /** The balance menu's item that opens the balance's about page. */
  public static final int back = R.id.payments_balance_about;

  public static final int commentTitle = R.id.payments_comment_title;

  public static final int commentSubtitle = R.id.payments_comment_subtitle;

  public static final int commentTime = R.id.payments_comment_time;

  public static final int avatarContainer = R.id.payments_avatar_container;

  public static final int commentView = R.id.payments_comment_view;

  public static final int commentStatus = R.id.payments_comment_status;

  public static final int actionContainer = R.id.payments_action_container;

  public static final int priceTitle = R.id.payments_price_title;

  public static final int priceSubtitle = R.id.payments_price_subtitle;

  public static final int price = R.id.payments_price;

  public static final int priceFooter = R.id.payments_price_footer;

  /** The two texts of TwoTextBinding (the about page's paragraph). */
  public static final int firstText = R.id.payments_first_text;

  public static final int secondText = R.id.payments_second_text;
}
