/*
 * Holds one drawable resource id constant, assigned at class initialization.
 */
package resource.ids;

public final class DrawableIds {

  public static final int drawableResId;

  static {
    drawableResId = 2131231500;
  }
}
