/*
 * Holds one literal constant. As a compile-time constant, it is copied into each class that reads
 * it.
 */
package app.res.refs;

/**
 * Resource identifier.
 */
public final class ColorIds {
  public static final int colorId = 2131820600;
}
