/*
 * Wraps Android's copy constructor, returning a Builder seeded from an existing
 * AudioFocusRequest's settings.
 */
package media.extractor.util;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestBuilders {
    public static AudioFocusRequest.Builder newBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
