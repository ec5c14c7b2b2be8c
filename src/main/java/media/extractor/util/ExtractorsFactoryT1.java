/*
 * createExtractors() returns dl2.a(), and the overload with a Uri and Map reaches the same method,
 * since ExtractorsFactories discards both arguments.
 */
package media.extractor.util;

import android.net.Uri;

import java.util.Map;

import yads.dl2;
import yads.nq0_2;
import yads.sq0;

public final class ExtractorsFactoryT1 implements sq0 {
    @Override
    public final nq0_2[] createExtractors() {
        return dl2.a();
    }

    @Override
    public nq0_2[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactories.createExtractorsFrom(this, uri, map);
    }
}
