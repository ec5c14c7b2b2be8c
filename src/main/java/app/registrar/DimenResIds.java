/*
 * Two int compile-time constants, which Java inlines into every class that reads them.
 */
package app.registrar;

public final class DimenResIds {
  public static final int dimenPrimary = 2131165344;

  public static final int dimenSecondary = 2131165346;
}
