package resourceids.dimens;

import com.sebbia.youdo.R;

// Android resource ids.

public final class MiscIds {
  /**
   * Compile-time constant, inlined into callers; changing it requires recompiling every user.
   */
  public static final int firstId = 2132017511;

  /**
   * The price fields' text style.
   */
  public static final int priceFieldTextStyle = R.style.IxsaRaPriceFieldText;
}
