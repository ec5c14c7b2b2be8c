/*
 * Each call returns a new empty array, and the Uri-and-Map overload ignores both arguments and,
 * via ExtractorsFactories, returns an empty one too.
 */
package media.extractor.util;

import android.net.Uri;

import java.util.Map;

import yads.nq0_2;
import yads.sq0;

public final class DefaultExtractorsFactory implements sq0 {
    @Override
    public final nq0_2[] createExtractors() {
        return ExtractorsFactories.emptyExtractors();
    }

    @Override
    public nq0_2[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactories.createExtractorsFrom(this, uri, map);
    }
}
