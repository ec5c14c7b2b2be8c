/*
 * createAdapterFactory builds a new h_2 for the given context and returns it typed as an i_2.b_2.
 */
package audio.codec;

import android.content.Context;

import androidx.media3.exoplayer.mediacodec.h_2;
import androidx.media3.exoplayer.mediacodec.i_2;

public final class CodecAdapterFactoryProvider {
    static {
        i_2.b_2 defaultFactory = i_2.b_2.a;
    }

    public static i_2.b_2 createAdapterFactory(Context context) {
        return new h_2(context);
    }
}
