/*
 * Holds string resource IDs: one literal int, plus five fields that copy their values from another
 * package's R.string card-payment entries, so they always match those resources.
 */
package app.resources.ids3;

public final class StringIds {
  public static final int stringId = 2131952164;
  /** The card payment's titles (CardPaymentModule). */
  public static final int defaultTitle = com.zalmefen.R.string.payments_card_default_title;
  public static final int defaultSubtitle = com.zalmefen.R.string.payments_card_default_subtitle;
  public static final int trialTitle = com.zalmefen.R.string.payments_card_trial_title;
  public static final int trialSubtitle = com.zalmefen.R.string.payments_card_trial_subtitle;
  public static final int trialCharge = com.zalmefen.R.string.payments_card_trial_charge;
}
