/*
 * Looks up "exo_len" on the argument's b, decodes those bytes as a big-endian long, and returns -1
 * when nothing is found.
 */
package media.extractor.util;

import java.nio.ByteBuffer;

import yads.jc0_2;

public final class ExoLengthReader {
    public static long readLength(jc0_2 readableInfo) {
        byte[] bytes = (byte[]) readableInfo.b.get("exo_len");
        if (bytes != null) {
            return ByteBuffer.wrap(bytes).getLong();
        }
        return -1L;
    }
}
