/*
 * Four compile-time int constants; as static final ints they are copied into callers at compile
 * time.
 */
package app.resources.ids;

/**
 * String resource ids.
 */
public final class StringIds {

  public static final int titleText = 2131954230;

  public static final int subtitleText = 2131954231;

  public static final int messageText = 2131954234;

  public static final int buttonText = 2131954235;
}
