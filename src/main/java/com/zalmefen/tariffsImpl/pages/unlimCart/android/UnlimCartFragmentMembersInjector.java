/*
 * Sets UnlimCartFragment's controller field by direct assignment from a static method, so the
 * field is not private; the value is not checked.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.android;

import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartController;

import injection.Injector;

public final class UnlimCartFragmentMembersInjector implements Injector<UnlimCartFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(UnlimCartFragment instance, UnlimCartController value) {
		instance.controller = value;
	}
}
