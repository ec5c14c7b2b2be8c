package resource.ids;

import com.zalmefen.R;

public final class LayoutIds {
  public static final int paymentSuccess = R.layout.payments_success;
}
