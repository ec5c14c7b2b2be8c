/*
 * Static setter that assigns a LimitedTariffController to the fragment's controller field. It does
 * no null check, and a later call replaces the earlier value.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.android;

import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffController;

import injection.Injector;

public final class LimitedTariffFragmentMembersInjector implements Injector<LimitedTariffFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(LimitedTariffFragment instance, LimitedTariffController value) {
		instance.controller = value;
	}
}
