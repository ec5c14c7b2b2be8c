/*
 * Picks extra CaptureRequest options for a camera request template, based on two device quirk
 * flags computed once in the constructor. getOptionsForTemplate returns a read-only map with one
 * CONTROL_CAPTURE_INTENT override in two cases: for the record template when the preview-intent
 * override applies, and for the video-snapshot template when the snapshot quirk is present. Every
 * other case returns an empty map.
 */
package app.camera.capture;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import cameraimpl.CameraQuirkSource;

import devicequirks.DeviceQuirkChecker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CaptureIntentOptions {
    /**
     * Result of DeviceQuirkChecker.shouldOverridePreviewIntent, fixed at construction; quirks
     * added to the source later are not seen.
     */
    private final boolean hasZeroShutterLag;
    /**
     * True when the quirk source contains ImageCaptureFailedForVideoSnapshotQuirk; also read only
     * once.
     */
    private final boolean hasVideoSnapshotQuirk;

    public CaptureIntentOptions(CameraQuirkSource quirks) {
        hasZeroShutterLag = DeviceQuirkChecker.shouldOverridePreviewIntent(quirks);
        hasVideoSnapshotQuirk = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    /**
     * Worked cases: template 3 with hasZeroShutterLag true gives {CONTROL_CAPTURE_INTENT=1}.
     * Template 3 with that flag false, or any template other than 3 and 4, falls through to the
     * empty map.
     */
    public Map<CaptureRequest.Key<?>, Object> getOptionsForTemplate(int tempType) {
        // 3 is CameraDevice.TEMPLATE_RECORD, 1 is CONTROL_CAPTURE_INTENT_PREVIEW
        if (tempType == 3 && hasZeroShutterLag) {
            Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();
            options.put(CaptureRequest.CONTROL_CAPTURE_INTENT, 1);
            // The map is wrapped unmodifiable, so callers cannot add to or change the chosen
            // options.
            return Collections.unmodifiableMap(options);
        // 4 is CameraDevice.TEMPLATE_VIDEO_SNAPSHOT, 2 is CONTROL_CAPTURE_INTENT_STILL_CAPTURE
        } else if (tempType == 4 && hasVideoSnapshotQuirk) {
            Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();
            options.put(CaptureRequest.CONTROL_CAPTURE_INTENT, 2);
            return Collections.unmodifiableMap(options);
        } else {
            // Returns the shared immutable empty map, so callers must not try to add entries to
            // it.
            return Collections.emptyMap();
        }
    }
}
