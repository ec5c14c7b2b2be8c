package camera.quirks;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;

import cameracore.CameraQuirkSource;

/** Helpers for surface processing quirks. */
public final class CameraQuirkChecks {
    /**
     * Tells whether the given {@link SurfaceProcessingQuirk} is applicable.
     *
     * @param quirk The quirk to check.
     * @return always true.
     */
    public static boolean isProcessingQuirkApplicable(SurfaceProcessingQuirk quirk) {
        return true;
    }

    /**
     * Checks whether the given {@link CameraQuirkSource} holds a surface processing quirk
     * that asks for surface processing.
     *
     * @param cameraQuirkSource The quirks to search.
     * @return true if any {@link SurfaceProcessingQuirk} of the source returns true from
     *         {@link SurfaceProcessingQuirk#workaroundBySurfaceProcessing()}.
     */
    public static boolean hasProcessingQuirk(CameraQuirkSource cameraQuirkSource) {
        // A null source throws NullPointerException here. An empty result from getAll skips the
        // loop and yields false.
        for (SurfaceProcessingQuirk quirk : cameraQuirkSource.getAll(SurfaceProcessingQuirk.class)) {
            // The first quirk that asks for surface processing ends the search, so later quirks
            // are not queried.
            if (quirk.workaroundBySurfaceProcessing()) {
                return true;
            }
        }
        return false;
    }
}
