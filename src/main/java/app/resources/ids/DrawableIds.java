/*
 * Compile-time int constants; Java inlines them into callers, so changing one requires recompiling
 * those callers.
 */
package app.resources.ids;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

  public static final int iconFirst = 2131231778;

  public static final int iconSecond = 2131231781;

  public static final int iconThird = 2131232216;
}
