package app.di.registrar;

/**
 * Resource identifiers.
 */
public final class IconIds {
  /**
   * Compile-time constants: callers inline these values, so recompile them after changes.
   */
  public static final int smallIconId = 2131231673;

  public static final int largeIconId = 2131231674;

  public static final int smallIconActiveId = 2131231755;

  public static final int largeIconActiveId = 2131231756;
}
