/*
 * Holds two dimension resource ids, assigned in a static initializer so they are read at run time.
 */
package ui.resourceids;

public final class DimenIds {
  public static final int firstResourceId;

  public static final int secondResourceId;

  static {
    firstResourceId = 0x7f070052;
    secondResourceId = 0x7f070053;
  }
}
