package app.res.refs;

import com.zalmefen.R;

/**
 * Icons of the balance screen.
 */
public final class IconIds {
  public static final int backIcon = R.drawable.payments_ic_back;
}
