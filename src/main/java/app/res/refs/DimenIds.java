/*
 * Holds one literal constant, inlined into callers at compile time, so callers must be recompiled
 * after any change.
 */
package app.res.refs;

/**
 * Resource identifier.
 */
public final class DimenIds {
  public static final int dimenId = 2132017500;
}
