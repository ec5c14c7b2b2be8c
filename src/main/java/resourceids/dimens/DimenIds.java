package resourceids.dimens;

import com.sebbia.youdo.R;

// Android resource ids.

public final class DimenIds {
  /**
   * Compile-time constants: javac inlines them into callers, so changing one requires recompiling
   * every user.
   */
  public static final int budgetListEdgeSpacer = 2131165344;
  public static final int secondId = 2131165346;
  public static final int thirdId = 2131166173;
  public static final int fourthId = 2131166174;

  /**
   * The address page's map padding around its pins.
   */
  public static final int mapVerticalPadding = R.dimen.ixsara_map_vertical_padding;
  public static final int mapHorizontalPadding = R.dimen.ixsara_map_horizontal_padding;

  /**
   * The price fields' start and end padding.
   */
  public static final int priceFieldPaddingStart = R.dimen.ixsara_price_field_padding_start;
  public static final int priceFieldPaddingEnd = R.dimen.ixsara_price_field_padding_end;
}
