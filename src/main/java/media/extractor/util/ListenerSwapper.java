/*
 * Acts only for two different references, calling b(null) on next, then a(null) on previous, and
 * skipping whichever is null.
 */
package media.extractor.util;

import yads.nk0_2;
import yads.pk0_2;

public final class ListenerSwapper {
    public static void swapListener(nk0_2 previous, nk0_2 next) {
        if (previous != next) {
            if (next != null) {
                next.b(null);
            }
            if (previous != null) {
                previous.a((pk0_2) null);
            }
        }
    }
}
