/*
 * Holds one compile-time int constant; callers inline it, so changing it requires recompiling
 * them.
 */
package com.zalmefen.supportImpl;

public final class SupportConstants {

	public static final int supportLayoutRes = 2131953749;
}
