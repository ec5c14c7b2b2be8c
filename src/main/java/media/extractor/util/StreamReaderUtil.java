/*
 * Each method passes its arguments unchanged to an a overload on the n73 argument, and readData
 * returns that int and propagates any IOException.
 */
package media.extractor.util;

import java.io.IOException;

import yads.kb2;
import yads.l30_2;
import yads.n73;

public final class StreamReaderUtil {
    public static int readData(n73 channel, l30_2 readTarget, int maxSize, boolean blockForStreamingData) throws IOException {
        return channel.a(readTarget, maxSize, blockForStreamingData);
    }

    public static void writeData(n73 channel, int offset, kb2 payload) {
        channel.a(offset, payload);
    }
}
