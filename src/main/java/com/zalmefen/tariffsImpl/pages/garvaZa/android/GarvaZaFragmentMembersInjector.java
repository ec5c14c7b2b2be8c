/*
 * Sets a GarvaZaFragment's controller field directly from a static method, so that field cannot be
 * private; the value is stored unchecked.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.android;

import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaController;

import injection.Injector;

public final class GarvaZaFragmentMembersInjector implements Injector<GarvaZaFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(GarvaZaFragment instance, GarvaZaController value) {
		instance.controller = value;
	}
}
