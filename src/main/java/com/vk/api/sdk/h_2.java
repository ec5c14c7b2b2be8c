/*
 * Runnable that, when run, calls VK.c with null and the stored result; k_2 is unused.
 */
package com.vk.api.sdk;

public final class h_2 implements Runnable {

    public final Object b;

    public h_2(k_2 outer, Object result) {
        this.b = result;
    }

    @Override
    public final void run() {
        VK.c(null, this.b);
    }
}
