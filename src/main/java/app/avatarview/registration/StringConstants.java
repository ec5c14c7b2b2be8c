/*
 * Holds one integer resource identifier; callers inline it when compiled, so recompile them.
 */
package app.avatarview.registration;

public final class StringConstants {
   public static final int resourceId = 2131951827;
}
