/*
 * Three consecutive style ids; as literals, callers inline them when compiling.
 */
package resourceids.dimens;

// Android resource ids.

public final class StyleIds {
  public static final int firstId = 2131820597;

  public static final int secondId = 2131820598;

  public static final int thirdId = 2131820599;
}
