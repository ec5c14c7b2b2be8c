/*
 * Three consecutive int resource ids, held as compile-time constants.
 */
package resourceids.attrs;

// Android resource ids.

public final class DimenIds {
  public static final int firstId = 2131165529;
  public static final int secondId = 2131165530;
  public static final int thirdId = 2131165531;
}
