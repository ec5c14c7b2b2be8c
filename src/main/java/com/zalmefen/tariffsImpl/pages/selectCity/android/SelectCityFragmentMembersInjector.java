/*
 * Assigns SelectCityFragment's controller field from a static method; the direct write means the
 * field is not private, and no null check is made.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.android;

import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityController;

import injection.Injector;

public final class SelectCityFragmentMembersInjector implements Injector<SelectCityFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(SelectCityFragment instance, SelectCityController value) {
		instance.controller = value;
	}
}
