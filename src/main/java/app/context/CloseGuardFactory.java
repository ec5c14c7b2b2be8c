/*
 * Returns a new android.util.CloseGuard on every call; nothing is shared.
 */
package app.context;

import android.util.CloseGuard;

public final class CloseGuardFactory {
    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }
}
