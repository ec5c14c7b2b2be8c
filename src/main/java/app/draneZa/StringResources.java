/*
 * Maps the safe-deal screens' string names to R.string ids. Several names share one id, so editing
 * that resource's text changes every screen that uses any of its aliases. Repointing one constant
 * here changes only that name.
 */
package app.draneZa;

import com.zalmefen.R;

/** The strings of the safe-deal screens. */
public final class StringResources {
  private StringResources() {}

  /**
   * infoDialogMessage uses the register-deal error text. Its button text is shared with
   * dialogButton and buttonOk below.
   */
  public static final int infoDialogMessage = R.string.payments_register_deal_error;
  public static final int infoDialogButton = R.string.payments_register_deal_error_button;
  public static final int chooseSbrExecutorTitle = R.string.payments_sbr_title;
  /**
   * Each registerDeal* constant has a deal* twin below with the same id: registerDealErrorTitle
   * with dealErrorTitle, registerDealTimeoutTitle with dealTimeoutTitle, and so on.
   */
  public static final int registerDealErrorTitle = R.string.payments_sbr_deal_error_title;
  public static final int registerDealBackPressedMessage = R.string.payments_sbr_deal_back_pressed;
  public static final int registerDealTimeoutTitle = R.string.payments_sbr_deal_timeout_title;
  public static final int registerDealTimeoutMessage = R.string.payments_sbr_deal_timeout;
  public static final int registerDealFailureMessage = R.string.payments_sbr_deal_failure;
  /**
   * unavailableMessage and paymentUnavailableMessage point at the same string.
   */
  public static final int unavailableMessage = R.string.payments_sbr_unavailable;
  public static final int dialogButton = R.string.payments_register_deal_error_button;
  public static final int title = R.string.payments_cash_title;
  public static final int mainButtonLabel = R.string.payments_cash_main_button;
  /**
   * insuranceHint points at price_suffix, the one id here outside the payments_ group of strings.
   */
  public static final int insuranceHint = R.string.price_suffix;
  public static final int paymentUnavailableMessage = R.string.payments_sbr_unavailable;
  public static final int buttonOk = R.string.payments_register_deal_error_button;
  public static final int dealErrorTitle = R.string.payments_sbr_deal_error_title;
  public static final int dealBackPressedMessage = R.string.payments_sbr_deal_back_pressed;
  public static final int dealTimeoutTitle = R.string.payments_sbr_deal_timeout_title;
  public static final int dealTimeoutMessage = R.string.payments_sbr_deal_timeout;
  public static final int dealFailureMessage = R.string.payments_sbr_deal_failure;
  public static final int buttonName = R.string.payments_calde_vo_button_name;
  public static final int mainButtonFormat = R.string.payments_calde_vo_main_button;
}
