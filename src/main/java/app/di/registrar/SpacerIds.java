/*
 * Holds one literal constant, which other classes receive inlined at compile time, so changing it
 * requires recompiling them.
 */
package app.di.registrar;

/**
 * Resource identifier.
 */
public final class SpacerIds {
  public static final int spacerId = 2131166215;
}
