package resourceids.mixed;

// Android resource ids.

public final class DrawableIds {
  /**
   * Compile-time constants, inlined into callers; changing them requires recompiling every user.
   */
  public static final int firstId = 2131231244;
  public static final int secondId = 2131231310;
  public static final int thirdId = 2131232113;
  public static final int fourthId = 2131232114;
}
