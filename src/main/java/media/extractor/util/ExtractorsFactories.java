package media.extractor.util;

import android.net.Uri;

import java.util.Map;

import yads.nq0_2;
import yads.sq0;

public final class ExtractorsFactories {
    // Reads a constant of the factory interface so that it is initialized.
    static {
        int n = sq0.d;
    }

    /**
     * Returns a new zero-length array on each call, meaning no extractors are available.
     */
    public static nq0_2[] emptyExtractors() {
        return new nq0_2[0];
    }

    /**
     * The uri and map are not consulted, so the result is exactly what factory.createExtractors()
     * returns.
     */
    public static nq0_2[] createExtractorsFrom(sq0 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
