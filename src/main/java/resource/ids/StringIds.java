package resource.ids;

import com.zalmefen.R;

public final class StringIds {
  /** Takes the amount paid in. */
  public static final int paymentSuccessMessage = R.string.payments_success_message;
}
