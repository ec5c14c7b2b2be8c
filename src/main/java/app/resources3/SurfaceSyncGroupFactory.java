/*
 * Wraps the SurfaceSyncGroup constructor so each call returns a new group with the given name.
 */
package app.resources3;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncGroupFactory {
    public static SurfaceSyncGroup create(String name) {
        return new SurfaceSyncGroup(name);
    }
}
