/*
 * Static setter that writes a BindCardPickerController into the fragment's controller field. It
 * does no null check, and a repeat call replaces the earlier value.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.android;

import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerController;

import injection.Injector;

public final class BindCardPickerFragmentMembersInjector implements Injector<BindCardPickerFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(BindCardPickerFragment instance, BindCardPickerController value) {
		instance.controller = value;
	}
}
