package resourceids.dimens;

// Android resource ids.

public final class DimenIds {
  /**
   * Compile-time constants: javac inlines them into callers, so changing one requires recompiling
   * every user.
   */
  public static final int firstId = 2131165344;
  public static final int secondId = 2131165346;
  public static final int thirdId = 2131166173;
  public static final int fourthId = 2131166174;
}
