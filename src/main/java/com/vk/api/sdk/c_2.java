/*
 * A single fixed int constant that other code reads by name.
 */
package com.vk.api.sdk;

public final class c_2 {

    public static final int a = 2131427334;
}
