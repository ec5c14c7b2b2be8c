package resourceids.dimens;

// Android resource ids.

public final class StringIds {
  /**
   * Compile-time constant, inlined into callers; changing it requires recompiling every user.
   */
  public static final int firstId = 2131689484;
}
