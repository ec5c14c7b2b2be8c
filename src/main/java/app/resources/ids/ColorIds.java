package app.resources.ids;

/**
 * Color resource ids.
 */
public final class ColorIds {

  /**
   * Compile-time constant: javac inlines it into callers, so changes need their recompilation.
   */
  public static final int primaryColor = 2131100939;
}
