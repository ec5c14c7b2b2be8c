/*
 * Holds a single integer resource identifier, which is set once in a static initializer.
 */
package app.businessstatus.res;

public final class ResourceIds {
  public static final int resourceId;

  static {
    resourceId = 2131820585;
  }
}
