/*
 * setEnabled, reset and release leave the output untouched, and readChunk reads nothing and
 * returns false for any input, null included.
 */
package media.extractor.util;

import java.util.List;

import yads.cu_2;
import yads.pp0_2;

public final class TrackOutputUtil {
    public static void setEnabled(pp0_2 output, boolean enabled) {
    }

    public static void reset(pp0_2 output) {
    }

    public static void release(pp0_2 output) {
    }

    public static boolean readChunk(pp0_2 output, long dataSourceBytesRead, cu_2 chunkHeader, List list) {
        return false;
    }
}
