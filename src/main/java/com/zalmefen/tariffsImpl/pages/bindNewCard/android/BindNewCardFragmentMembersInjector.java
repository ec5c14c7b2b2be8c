/*
 * Static setter that assigns a BindNewCardController to the fragment's controller field as given.
 * It has no null check, and a later call overwrites the earlier value.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.android;

import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardController;

import injection.Injector;

public final class BindNewCardFragmentMembersInjector implements Injector<BindNewCardFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(BindNewCardFragment instance, BindNewCardController value) {
		instance.controller = value;
	}
}
