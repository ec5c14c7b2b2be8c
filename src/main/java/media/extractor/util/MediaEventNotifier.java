/*
 * Static notify methods that each take an ne2 listener first and further values after it. Every
 * body is empty: no method calls the listener, reads an argument, checks for null or keeps state,
 * so the methods may be called in any order and do nothing.
 */
package media.extractor.util;

import java.util.List;

import yads.fe2;
import yads.gm1;
import yads.ig0_2;
import yads.km1;
import yads.me2;
import yads.ne2;
import yads.oe2;
import yads.p83;
import yads.pj3;
import yads.q20_2;
import yads.qn0_2;
import yads.us1;

public final class MediaEventNotifier {
    public static void notifyPlayerState(ne2 listener, fe2 playbackState) {
    }

    public static void notifyIdle(ne2 listener) {
    }

    public static void notifyLoading(ne2 listener, ig0_2 loadingState) {
    }

    /**
     * Has the same (ne2, qn0_2) parameters and empty body as notifyErrorChanged, so calling either
     * gives the same outcome.
     */
    public static void notifyError(ne2 listener, qn0_2 playbackException) {
    }

    public static void notifyTimeline(ne2 listener, km1 timeline) {
    }

    public static void notifyMetadata(ne2 listener, me2 metadata) {
    }

    /**
     * Any state value, negatives included, is accepted without a range check.
     */
    public static void notifyStateChange(ne2 listener, boolean playWhenReady, int state) {
    }

    public static void notifyTrackChange(ne2 listener, gm1 mediaItem, int reason) {
    }

    public static void notifyPositionDiscontinuity(ne2 listener, oe2 previous, oe2 current, int reason) {
    }

    public static void notifySeek(ne2 listener, int executedSeeks) {
    }

    public static void notifyTracks(ne2 listener, p83 tracks) {
    }

    public static void notifyCues(ne2 listener, pj3 cues) {
    }

    /**
     * No range is enforced, so NaN, negative or large floats are all accepted.
     */
    public static void notifyVolume(ne2 listener, float volume) {
    }

    /**
     * Zero or negative dimensions are accepted, since neither int is read.
     */
    public static void notifySize(ne2 listener, int width, int height) {
    }

    public static void notifyVideoSize(ne2 listener, q20_2 size) {
    }

    /**
     * A null or empty list is accepted, and its elements are never examined.
     */
    public static void notifyMetadataList(ne2 listener, List list) {
    }

    public static void notifyIsPlaying(ne2 listener, boolean isPlaying) {
    }

    public static void notifyPlaybackParameters(ne2 listener, us1 playbackParameters) {
    }

    /**
     * Has the same signature and empty body as notifyRepeat.
     */
    public static void notifyRepeatMode(ne2 listener, int repeatMode) {
    }

    public static void notifyShuffle(ne2 listener, boolean shuffleModeEnabled) {
    }

    public static void notifyEnabled(ne2 listener, boolean enabled) {
    }

    public static void notifyErrorChanged(ne2 listener, qn0_2 playbackException) {
    }

    public static void notifyRepeat(ne2 listener, int repeatMode) {
    }

    public static void notifyPlaybackSuppression(ne2 listener, boolean suppressed, int reason) {
    }

    public static void notifyPlayWhenReady(ne2 listener, boolean playWhenReady, int reason) {
    }
}
