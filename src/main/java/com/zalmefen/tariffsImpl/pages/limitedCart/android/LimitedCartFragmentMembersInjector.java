/*
 * Static setter that writes a LimitedCartController into the fragment's controller field. It does
 * no null check, and repeated calls keep only the last value.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.android;

import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartController;

import injection.Injector;

public final class LimitedCartFragmentMembersInjector implements Injector<LimitedCartFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(LimitedCartFragment instance, LimitedCartController value) {
		instance.controller = value;
	}
}
