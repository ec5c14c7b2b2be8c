/*
 * Holds a single literal constant. Code reading it gets the value inlined when it is compiled.
 */
package app.di.registrar;

/**
 * Resource identifier.
 */
public final class TitleIds {
  public static final int titleId = 2131689496;
}
