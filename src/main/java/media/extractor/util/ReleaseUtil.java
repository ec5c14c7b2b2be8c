/*
 * release returns immediately and leaves the sp_2 argument untouched, null included.
 */
package media.extractor.util;

import yads.sp_2;

public final class ReleaseUtil {
    public static void release(sp_2 releasable) {
    }
}
