/*
 * Helpers around VideoProfile. withSizeAndRange builds a profile for a new resolution, with a
 * bitrate recomputed by VideoResolutionCalculator. firstConfigOrNull picks the first profile of a
 * set, or null.
 */
package app.camera.util3;

import android.util.Range;
import android.util.Size;

import cameraimpl.VideoProfileSet;
import cameraimpl.VideoProfileSet.VideoProfile;

import videoutil.VideoResolutionCalculator;

public class VideoSettingsHelper {

    /**
     * Returns a new VideoProfile and leaves the input unchanged; every field except bitrate, width
     * and height is copied from the input.
     */
    public static VideoProfile withSizeAndRange(VideoProfile videoProfile, Size resolution, Range<Integer> range) {
        // calculateBitrate receives the profile's bitrate, then bit depth and frame rate values,
        // then width and height pairs, then the range. In each width and height pair the new
        // resolution comes first and the profile's own size second.
        int targetBitrate = VideoResolutionCalculator.calculateBitrate(
                videoProfile.getBitrate(),
                videoProfile.getBitDepth(),
                videoProfile.getBitDepth(),
                videoProfile.getFrameRate(),
                videoProfile.getFrameRate(),
                resolution.getWidth(),
                videoProfile.getWidth(),
                resolution.getHeight(),
                videoProfile.getHeight(),
                range);

        // The new profile takes its width and height from the requested resolution, so its bitrate
        // and size always come from the same computation.
        return VideoProfile.create(
                videoProfile.getCodec(),
                videoProfile.getMediaType(),
                targetBitrate,
                videoProfile.getFrameRate(),
                resolution.getWidth(),
                resolution.getHeight(),
                videoProfile.getProfile(),
                videoProfile.getBitDepth(),
                videoProfile.getChromaSubsampling(),
                videoProfile.getHdrFormat());
    }

    /**
     * A null set and a set with an empty profile list both give null. Otherwise index 0 is
     * returned, so the list's order decides which profile is used.
     */
    public static VideoProfile firstConfigOrNull(VideoProfileSet videoProfileSet) {
        if (videoProfileSet == null || videoProfileSet.getVideoProfiles().isEmpty()) {
            return null;
        }
        return videoProfileSet.getVideoProfiles().get(0);
    }
}
