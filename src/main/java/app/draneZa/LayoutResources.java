/*
 * Gives the safe-deal screens named int constants that point at their R.layout ids, mostly one
 * activity layout and one fragment layout per screen. The screens refer to these names, so
 * swapping a layout means changing the id here.
 */
package app.draneZa;

import com.zalmefen.R;

/** The layouts of the safe-deal screens. */
public final class LayoutResources {
  /**
   * The private constructor keeps the class from being instantiated; only the static fields are
   * meant to be read.
   */
  private LayoutResources() {}

  public static final int activityChooseSbrExecutor = R.layout.payments_activity_choose_sbr_executor;
  public static final int fragmentChooseSbrExecutor = R.layout.payments_fragment_choose_sbr_executor;
  /**
   * activityLayout and fragmentLayout carry generic names but point at the cash-executor layouts.
   */
  public static final int activityLayout = R.layout.payments_activity_choose_cash_executor;
  public static final int fragmentLayout = R.layout.payments_fragment_choose_cash_executor;
  public static final int activityDraneZaViaVariantsPayment = R.layout.payments_activity_drane_za_variants;
  public static final int fragmentDraneZaViaVariantsPayment = R.layout.payments_fragment_drane_za_variants;
  public static final int paymentDirectlyFragment = R.layout.payments_fragment_payment_directly;
  public static final int caldeVoFragment = R.layout.payments_fragment_calde_vo;
}
