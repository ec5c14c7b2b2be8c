/*
 * Immutable value that holds one sample presentation timestamp in microseconds and serves as a
 * ConfigModule.Companion. The three metadata hooks pass this object to the matching
 * ConfigModuleDefaults static helpers, and equals, hashCode and toString depend only on the
 * timestamp.
 */
package media.thumbnail;

import androidx.annotation.Nullable;

import com.google.common.primitives.Longs;

import media.common.ConfigModule;
import media.common.ConfigModuleDefaults;
import media.common.Format;
import media.common.MediaMetadata;

public final class ThumbnailMetadata implements ConfigModule.Companion {

    /**
     * Таймстамп сэмпла в микросекундах.
     */
    public final long presentationTimeUs;

    /**
     * Создает новый экземпляр {@link ThumbnailMetadata}.
     *
     * @param presentationTimeUs Таймстамп сэмпла в микросекундах.
     */
    public ThumbnailMetadata(long presentationTimeUs) {

        this.presentationTimeUs = presentationTimeUs;

    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {

        ConfigModuleDefaults.populateMediaMetadata(this, builder);

    }

    @Override
    public Format getWrappedMetadataFormat() {

        return ConfigModuleDefaults.getWrappedMetadataFormat(this);

    }

    @Override
    public byte[] getWrappedMetadataBytes() {

        return ConfigModuleDefaults.getWrappedMetadataBytes(this);

    }

    @Override
    public boolean equals(@Nullable Object o) {

        if (this == o) {
            return true;

        }
        // An exact class check; because the class is final it matches instanceof, and null or any
        // other type yields false.
        if (o == null || getClass() != o.getClass()) {
            return false;

        }

        ThumbnailMetadata that = (ThumbnailMetadata) o;

        return presentationTimeUs == that.presentationTimeUs;

    }

    @Override
    public int hashCode() {

        // This is 527 (31 * 17) plus the Guava Longs hash of the timestamp, so equal timestamps
        // hash alike, as equals requires; a timestamp of 0 gives 527.
        return 31 * 17 + Longs.hashCode(presentationTimeUs);

    }

    @Override
    public String toString() {

        return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;

    }

}
