package resourceids.attrs;

// Android resource ids.

public final class AttrIds {
  /**
   * Compile-time constant, inlined into callers; changing it requires recompiling every user.
   */
  public static final int attrId = 2130969979;
}
