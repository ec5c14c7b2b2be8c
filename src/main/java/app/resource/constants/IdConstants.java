/*
 * Publishes one integer resource identifier as a public static final constant.
 */
package app.resource.constants;

public final class IdConstants {
   public static final int resourceId = 2131231500;
}
