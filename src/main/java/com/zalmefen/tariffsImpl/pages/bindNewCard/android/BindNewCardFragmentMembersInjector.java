package com.zalmefen.tariffsImpl.pages.bindNewCard.android;

import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardController;

import injection.MembersInjector;

/**
 * This is a direct field write, so the controller field must not become private.
 */
public final class BindNewCardFragmentMembersInjector implements MembersInjector<BindNewCardFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(BindNewCardFragment instance, BindNewCardController value) {
		instance.controller = value;
	}
}
