/*
 * Computes whether the buffer's e data begins at position zero of a backing array with zero array
 * offset, passes that flag to m_2.d, then calls the subclass's decodeBuffer; decode is final, so
 * no subclass can skip this step.
 */
package media.thumbnail;

import androidx.annotation.NonNull;

import com.google.common.base.m_2;

import media.common.ConfigModule;

import java.nio.ByteBuffer;

public abstract class BaseThumbnailDecoder implements ThumbnailDecoder {

    @Override
    public final ConfigModule decode(@NonNull ThumbnailInputBuffer buffer) {
        // Данные должны лежать в собственном массиве буфера, начиная с нулевой позиции.
        ByteBuffer rawData = m_2.p(buffer.e);
        // Any one false part fails the flag, e.g. a slice with arrayOffset 8 or a buffer already
        // read to position 16.
        boolean bufferOwnsData = rawData.position() == 0 && rawData.hasArray() && rawData.arrayOffset() == 0;
        m_2.d(bufferOwnsData);

        return decodeBuffer(buffer, rawData);

    }

    protected abstract ConfigModule decodeBuffer(ThumbnailInputBuffer buffer, ByteBuffer inputBuffer);

}
