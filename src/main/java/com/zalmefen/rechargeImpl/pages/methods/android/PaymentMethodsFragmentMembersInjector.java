/*
 * Dagger members injector for PaymentMethodsFragment. injectMembers takes one value from each of
 * its two providers and passes each to a static setter that writes the matching fragment field.
 * The static setters can also be called on their own, and they store null as given.
 */
package com.zalmefen.rechargeImpl.pages.methods.android;

import com.zalmefen.platform.recharge.GetPayWithPlatformButton;
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentMethodsFragmentMembersInjector implements MembersInjector<PaymentMethodsFragment> {
	private final Provider<PaymentMethodsController> controllerProvider;
	private final Provider<GetPayWithPlatformButton> rechargeRepositoryProvider;

	public PaymentMethodsFragmentMembersInjector(Provider<PaymentMethodsController> controllerProvider, Provider<GetPayWithPlatformButton> rechargeRepositoryProvider) {
		this.controllerProvider = controllerProvider;
		this.rechargeRepositoryProvider = rechargeRepositoryProvider;
	}

	@Override
	public void injectMembers(PaymentMethodsFragment instance) {
		// The controller is fetched and set before rechargeRepository. Each provider's get runs
		// once per injectMembers call, so a second call on the same fragment replaces both fields
		// with fresh provider values.
		injectController(instance, controllerProvider.get());
		injectRechargeRepository(instance, rechargeRepositoryProvider.get());
	}
	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectController(PaymentMethodsFragment instance, PaymentMethodsController value) {
		instance.controller = value;
	}

	/**
	 * Injects {@code value} into {@code instance.rechargeRepository}.
	 */
	public static void injectRechargeRepository(PaymentMethodsFragment instance, GetPayWithPlatformButton value) {
		instance.rechargeRepository = value;
	}
}
