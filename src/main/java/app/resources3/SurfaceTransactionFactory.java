/*
 * Returns a new SurfaceControl.Transaction on each call; the caller owns it and its native
 * resources.
 */
package app.resources3;

import android.view.SurfaceControl;

public final class SurfaceTransactionFactory {
    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
