package resourceids.mixed;

// Android resource ids.

public final class StyleIds {
  /**
   * Compile-time constant, inlined into callers; changing it requires recompiling every user.
   */
  public static final int firstId = 2131820549;
}
