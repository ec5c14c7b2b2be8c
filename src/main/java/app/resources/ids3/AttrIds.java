/*
 * Holds two attribute resource IDs as compile-time int constants.
 */
package app.resources.ids3;

public final class AttrIds {
  public static final int firstAttr = 2130772030;

  public static final int secondAttr = 2130772035;
}
