/*
 * Two int compile-time constants, which Java inlines into every class that reads them.
 */
package app.registrar;

public final class LayoutResIds {
  public static final int layoutPrimary = 2131558428;

  public static final int layoutSecondary = 2131558762;
}
