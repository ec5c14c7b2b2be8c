package app.camera.util3;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.LruCache;

import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.io.IOException;

/**
 * Static helpers only. The codec-info cache is shared by every caller and guarded by locking on
 * the cache itself.
 */
public final class EncoderInfoFinder {
    /**
     * Holds at most 10 MIME types. The least recently used entry is evicted when an eleventh is
     * added.
     */
    private static final LruCache<String, MediaCodecInfo> codecInfoCache = new LruCache<>(10);

    /**
     * Create a {@link MediaCodec} encoder with a {@link EncoderConfig}.
     *
     * @param encoderConfig The encoder config.
     * @return An encoder.
     * @throws InvalidConfigException If the encoder config is invalid.
     */
    public static MediaCodec createEncoder(EncoderConfig encoderConfig) throws InvalidConfigException {
        return createEncoderOrThrow(encoderConfig.b());
    }

    /**
     * Turns both IOException and IllegalArgumentException into InvalidConfigException, so callers
     * handle a single checked type.
     */
    private static MediaCodec createEncoderOrThrow(String mimetype) throws InvalidConfigException {
        try {
            return MediaCodec.createEncoderByType(mimetype);
        } catch (IOException | IllegalArgumentException e) {
            throw new InvalidConfigException(e);
        }
    }

    /**
     * Find the {@link MediaCodecInfo} for the provided {@link EncoderConfig}.
     *
     * <p>The {@link MediaCodecInfo} is cached and the same {@link MediaCodecInfo} will be returned
     * for the same MIME type.
     *
     * @param encoderConfig The encoder config.
     * @return An encoder info.
     * @throws InvalidConfigException If the encoder config is invalid.
     */
    public static MediaCodecInfo findCodecInfo(EncoderConfig encoderConfig) throws InvalidConfigException {
        String mimetype = encoderConfig.b();
        // The lock covers only the lookup. Two threads that miss at the same time each create an
        // encoder, and the later put replaces the earlier entry.
        synchronized (codecInfoCache) {
            MediaCodecInfo MediaCodecInfo = codecInfoCache.get(mimetype);
            if (MediaCodecInfo != null) {
                return MediaCodecInfo;
            }
        }
        // If info not cached create one and cache for future uses.
        // Release encoder created to find info immediately.
        MediaCodec MediaCodec = null;
        try {
            // If creation throws, MediaCodec stays null, so nothing is released and nothing is
            // cached.
            MediaCodec = createEncoderOrThrow(mimetype);
            MediaCodecInfo codecInfo = MediaCodec.getCodecInfo();
            synchronized (codecInfoCache) {
                codecInfoCache.put(mimetype, codecInfo);
            }
            return codecInfo;
        } finally {
            if (MediaCodec != null) {
                MediaCodec.release();
            }
        }
    }

}
