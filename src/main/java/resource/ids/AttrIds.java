/*
 * Holds two attribute resource id constants, fixed once at class initialization.
 */
package resource.ids;

public final class AttrIds {

  public static final int attrPrimary;

  public static final int attrSecondary;

  static {
    attrPrimary = 2130772030;
    attrSecondary = 2130772035;
  }
}
