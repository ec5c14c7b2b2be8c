/*
 * Two fixed int constants, a and b, read by other code.
 */
package com.vk.api.sdk;

public final class e_2 {

    public static final int a = 2131954538;

    public static final int b = 2131954539;
}
