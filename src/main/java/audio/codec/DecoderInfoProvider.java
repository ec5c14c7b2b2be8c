/*
 * Queries m_2.a for the decoder infos matching a MIME type and the secure and tunneling flags. It
 * passes that list through MediaCodecUtil.o before returning it, and may throw
 * DecoderQueryException.
 */
package audio.codec;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.m_2;

import java.util.List;

public final class DecoderInfoProvider {
    static {
        m_2 selector = m_2.a;
    }

    public static List getDecoderInfos(String mimeType, boolean secureDecoder, boolean tunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.o(m_2.a.getDecoderInfos(mimeType, secureDecoder, tunnelingDecoder));
    }
}
