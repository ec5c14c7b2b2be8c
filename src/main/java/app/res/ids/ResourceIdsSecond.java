/*
 * Exposes one fixed int literal as a public compile-time constant.
 */
package app.res.ids;

public final class ResourceIdsSecond {

  public static final int resourceId = 2131558490;
}
