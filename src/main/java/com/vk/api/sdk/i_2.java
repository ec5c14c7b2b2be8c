/*
 * Runnable that, when run, passes the stored exception to VK.a with null; k_2 is unused.
 */
package com.vk.api.sdk;

public final class i_2 implements Runnable {
    public final Exception b;

    public i_2(Exception exc, k_2 outer) {
        this.b = exc;
    }

    @Override
    public final void run() {
        VK.a(this.b, null);
    }
}
