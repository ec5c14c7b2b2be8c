/*
 * Static setter that writes a MyTariffsController into the fragment's controller field. Null is
 * stored as given, and a repeat call overwrites the earlier value.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.android;

import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsController;

import injection.Injector;

public final class MyTariffsFragmentMembersInjector implements Injector<MyTariffsFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(MyTariffsFragment instance, MyTariffsController value) {
		instance.controller = value;
	}
}
