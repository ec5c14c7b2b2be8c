/*
 * Ignores the request and returns the shared, immutable, raw Collections.EMPTY_MAP.
 */
package media.extractor.util;

import java.util.Collections;
import java.util.Map;

import yads.p30_2;

public final class EmptyMapUtil {
    public static Map emptyMap(p30_2 request) {
        return Collections.EMPTY_MAP;
    }
}
