package audio.codec;

import androidx.media3.exoplayer.mediacodec.i_2;

/**
 * canReuseCodec always answers false, and runOnCodecThread runs the runnable at once on the
 * caller's thread.
 */
public final class CodecSupport {
    public static boolean canReuseCodec(i_2 adapter, i_2.c_2 listener) {
        return false;
    }

    public static void runOnCodecThread(i_2 adapter, Runnable runnable) {
        runnable.run();
    }
}
