/*
 * Both getters return null for any holder and setSource stores nothing, so callers must handle
 * null results.
 */
package media.extractor.util;

import yads.jm1;
import yads.nx0_2;
import yads.ts1;

public final class DataSpecHelper {
    public static nx0_2 getSource(ts1 specHolder) {
        return null;
    }

    public static void setSource(ts1 specHolder, jm1 cartData) {
    }

    public static byte[] getBytes(ts1 specHolder) {
        return null;
    }
}
