package app.resources.ids3;

/**
 * Compile-time constants; callers inline these values, so changes require recompiling callers.
 */
public final class ViewIds {
  public static final int firstViewId = 2131362465;

  public static final int secondViewId = 2131364116;

  public static final int thirdViewId = 2131364250;
}
