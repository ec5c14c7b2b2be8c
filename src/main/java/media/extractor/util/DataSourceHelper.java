/*
 * reset and close leave their argument untouched, while open ignores all three arguments and
 * always returns sk0_2.a.
 */
package media.extractor.util;

import yads.nx0_2;
import yads.pk0_2;
import yads.sk0_2;
import yads.tk0_2;

public final class DataSourceHelper {
    public static void reset(tk0_2 dataSource) {
    }

    public static void close(tk0_2 dataSource) {
    }

    public static sk0_2 open(tk0_2 dataSource, pk0_2 callback, nx0_2 openOptions) {
        return sk0_2.a;
    }
}
