/*
 * Holds one string resource id, set once by the static initializer.
 */
package app.resources.ids4;

public final class StringResourceIds {
  public static final int stringId;

  static {
    stringId = 2132018774;
  }
}
