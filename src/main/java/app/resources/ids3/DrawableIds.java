/*
 * Holds a single drawable resource ID as an int constant.
 */
package app.resources.ids3;

public final class DrawableIds {
  public static final int drawableId = 2131232105;
}
