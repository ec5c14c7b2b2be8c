/*
 * writeBytes returns at once and leaves the sink, bytes and options unread.
 */
package media.extractor.util;

import yads.pn0_2;
import yads.ze2;

public final class SampleWriterUtil {
    public static void writeBytes(pn0_2 sink, byte[] data, ze2 options) {
    }
}
