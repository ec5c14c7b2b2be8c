/*
 * Holds one static setter that writes a TariffsController straight into the fragment's controller
 * field and stores null as given.
 */
package com.zalmefen.tariffsImpl.android;

import com.zalmefen.tariffsImpl.presentation.TariffsController;

import injection.Injector;

public final class TariffsFragmentMembersInjector implements Injector<TariffsFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(TariffsFragment instance, TariffsController value) {
		instance.controller = value;
	}
}
