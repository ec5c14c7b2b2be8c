/*
 * Static setter that stores a GarneNoPackageController in the fragment's controller field. Null is
 * kept as passed, and a second call replaces the first value.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.android;

import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageController;

import injection.Injector;

public final class GarneNoPackageFragmentMembersInjector implements Injector<GarneNoPackageFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(GarneNoPackageFragment instance, GarneNoPackageController value) {
		instance.controller = value;
	}
}
