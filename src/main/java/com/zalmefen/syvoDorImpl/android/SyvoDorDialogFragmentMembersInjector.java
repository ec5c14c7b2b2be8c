package com.zalmefen.syvoDorImpl.android;

import com.zalmefen.syvoDorImpl.presentation.SyvoDorController;

import injection.MembersInjector;

/**
 * Assigns the controller field directly, so that field must stay non-private and within this
 * package.
 */
public final class SyvoDorDialogFragmentMembersInjector
  implements MembersInjector<SyvoDorDialogFragment> {

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(SyvoDorDialogFragment instance, SyvoDorController value) {
		instance.controller = value;
	}
}
