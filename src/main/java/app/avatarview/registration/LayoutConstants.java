/*
 * Exposes one fixed integer resource identifier as a public compile-time constant.
 */
package app.avatarview.registration;

public final class LayoutConstants {
   public static final int resourceId = 2131558432;
}
