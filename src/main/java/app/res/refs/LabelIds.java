/*
 * Holds one literal constant, which referencing code inlines when it is compiled.
 */
package app.res.refs;

/**
 * Resource identifier.
 */
public final class LabelIds {
  public static final int labelId = 2131689477;
}
