package media.extractor.util;

import yads.u30_2;
import yads.yr_2;

public final class UrlResolver {
    // Touches the shared holder instance so its class is initialized.
    static {
        yr_2 holder = yr_2.a;
    }

    /**
     * Returns h when it is set; otherwise returns a's string form. A null requestSpec throws
     * NullPointerException.
     */
    public static String resolveUrl(u30_2 requestSpec) {
        String requestUrl = requestSpec.h;
        if (requestUrl != null) {
            return requestUrl;
        }
        return requestSpec.a.toString();
    }
}
