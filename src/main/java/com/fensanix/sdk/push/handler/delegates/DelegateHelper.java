package com.fensanix.sdk.push.handler.delegates;

/**
 * Holds a no-op method.
 */
public final class DelegateHelper {
    /**
     * The body is empty, so a call has no effect and returns at once.
     */
    public static void noOp() {
    }
}
