/*
 * Holds two integer constants marking the start and end of an id range.
 */
package app.features2;

public final class AttrIds {
  public static final int attrIdStart = 2130772030;
  public static final int attrIdEnd = 2130772035;
}
