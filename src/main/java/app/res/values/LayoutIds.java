/*
 * Holds one literal int constant. It is inlined into referencing classes, so those must be
 * recompiled after any change.
 */
package app.res.values;

/**
 * Resource identifier.
 */
public final class LayoutIds {
  public static final int layoutId = 2130903050;
}
