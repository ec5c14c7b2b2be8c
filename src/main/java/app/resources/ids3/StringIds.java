package app.resources.ids3;

/**
 * Compile-time constant; callers inline the value, so edits require recompiling them.
 */
public final class StringIds {
  public static final int stringId = 2131952164;
}
