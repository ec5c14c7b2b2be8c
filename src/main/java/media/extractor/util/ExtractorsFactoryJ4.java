/*
 * Returns jv1.a() from createExtractors(), and the overload accepting a Uri and Map ignores both
 * and reaches jv1.a() the same way.
 */
package media.extractor.util;

import android.net.Uri;

import java.util.Map;

import yads.jv1;
import yads.nq0_2;
import yads.sq0;

public final class ExtractorsFactoryJ4 implements sq0 {
    @Override
    public final nq0_2[] createExtractors() {
        return jv1.a();
    }

    @Override
    public nq0_2[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactories.createExtractorsFrom(this, uri, map);
    }
}
