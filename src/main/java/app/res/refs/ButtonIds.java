/*
 * Holds three literal int constants, which referencing classes inline at compile time, so a change
 * only takes effect after recompiling them.
 */
package app.res.refs;

/**
 * Resource identifiers.
 */
public final class ButtonIds {
  public static final int buttonId = 2131099689;

  public static final int buttonLabelId = 2131099702;

  public static final int buttonTextId = 2131099967;
}
