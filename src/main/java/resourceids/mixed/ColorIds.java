/*
 * Three int resource ids as constants, inlined into callers at compile time.
 */
package resourceids.mixed;

// Android resource ids.

public final class ColorIds {
  public static final int firstId = 2131165344;

  public static final int secondId = 2131166175;

  public static final int thirdId = 2131166619;
}
