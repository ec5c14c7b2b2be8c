/*
 * Holds one integer id constant; the int cast leaves its value unchanged.
 */
package app.features2;

public final class IntegerIds {
  public static final int integerIdA = (int) 2131689488;
}
