/*
 * Dagger members injector for SyvoDorDialogFragment. injectMembers takes one controller from the
 * provider per call and hands it to the static setter. The setter writes the fragment's controller
 * field without a null check, and a later call overwrites it.
 */
package com.zalmefen.syvoDorImpl.android;

import com.zalmefen.syvoDorImpl.presentation.SyvoDorController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SyvoDorDialogFragmentMembersInjector
  implements MembersInjector<SyvoDorDialogFragment> {
	private final Provider<SyvoDorController> controllerProvider;

	public SyvoDorDialogFragmentMembersInjector(Provider<SyvoDorController> controllerProvider) {
		this.controllerProvider = controllerProvider;
	}

	@Override
	public void injectMembers(SyvoDorDialogFragment instance) {
		injectController(instance, controllerProvider.get());
	}

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(SyvoDorDialogFragment instance, SyvoDorController value) {
		instance.controller = value;
	}
}
