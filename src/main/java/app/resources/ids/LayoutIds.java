/*
 * One compile-time int constant, inlined into any code that reads it.
 */
package app.resources.ids;

/**
 * Resource ids.
 */
public final class LayoutIds {

  public static final int mainLayout = 2131689491;
}
