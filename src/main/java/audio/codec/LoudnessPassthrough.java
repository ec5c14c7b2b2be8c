/*
 * Supplies the identity function behind LoudnessListener.DEFAULT, returning each loudness bundle
 * unchanged.
 */
package audio.codec;

import android.os.Bundle;

public final class LoudnessPassthrough {
    static {
        LoudnessCodecWrapper.LoudnessListener defaultListener = LoudnessCodecWrapper.LoudnessListener.DEFAULT;
    }

    public static Bundle passThrough(Bundle bundle) {
        return bundle;
    }
}
