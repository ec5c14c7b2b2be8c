/*
 * Runnable that, when run, passes the stored callback to VK.b with a null second argument; the k_2
 * argument is not kept.
 */
package com.vk.api.sdk;

public final class g_2 implements Runnable {

    public final com.vk.api.sdk.internal.a_2 b;

    public g_2(com.vk.api.sdk.internal.a_2 callback, k_2 outer) {
        this.b = callback;
    }

    @Override
    public final void run() {
        VK.b(this.b, null);
    }
}
