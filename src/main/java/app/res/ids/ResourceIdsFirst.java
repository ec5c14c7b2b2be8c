/*
 * Republishes the generated R.id.filled identifier as a single public constant.
 */
package app.res.ids;

public final class ResourceIdsFirst {

  public static final int resourceId = R.id.filled;
}
