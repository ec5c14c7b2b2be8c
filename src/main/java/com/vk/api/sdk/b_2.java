/*
 * Two fixed int constants that other code reads by field name.
 */
package com.vk.api.sdk;

public final class b_2 {

    public static final int a = 2131363586;

    public static final int b = 2131364250;
}
