/*
 * Holds layout ids of the payment pages as Java int constants; each field names its payments_
 * layout in camelCase, e.g. threeDs for payments_three_ds.
 */
package resource.ids;

import com.zalmefen.R;

public final class LayoutIds {
  public static final int paymentSuccess = R.layout.payments_success;
  public static final int threeDs = R.layout.payments_three_ds;
  public static final int newCard = R.layout.payments_new_card;
  public static final int boundCard = R.layout.payments_bound_card;
  public static final int paymentFailure = R.layout.payments_failure;
}
