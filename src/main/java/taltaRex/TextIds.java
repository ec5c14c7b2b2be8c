/*
 * Exposes four string resource ids, assigned in a static initializer instead of inline.
 */
package taltaRex;

import androidx.annotation.StringRes;

public final class TextIds {
    // String resource ids
    @StringRes public static final int titleRes;
    @StringRes public static final int subtitleRes;
    @StringRes public static final int confirmRes;
    @StringRes public static final int cancelRes;

    static {
        // These are not compile-time constants, so callers read the values at run time.
        titleRes = 2131951776;
        subtitleRes = 2131952466;
        confirmRes = 2131953359;
        cancelRes = 2131953360;
    }
}
