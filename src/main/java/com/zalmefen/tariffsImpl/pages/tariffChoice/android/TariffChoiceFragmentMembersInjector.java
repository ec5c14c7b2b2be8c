/*
 * Writes the given controller straight into a TariffChoiceFragment's controller field from a
 * static method, so that field cannot be private; nothing is checked.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.android;

import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoiceController;

import injection.Injector;

public final class TariffChoiceFragmentMembersInjector implements Injector<TariffChoiceFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(TariffChoiceFragment instance, TariffChoiceController value) {
		instance.controller = value;
	}
}
