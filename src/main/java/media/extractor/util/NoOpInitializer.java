package media.extractor.util;

import yads.sk0_2;

public final class NoOpInitializer {
    // Touches the shared result instance so its class is initialized.
    static {
        sk0_2 openResult = sk0_2.a;
    }

    /**
     * Calling this triggers class initialization even though the body is empty, so the static
     * block above runs once.
     */
    public static void initialize() {
    }
}
