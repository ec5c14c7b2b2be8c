package com.zalmefen.rechargeImpl.pages.webPayment.android;

import app.recharge.webpayment.WebPaymentController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebPaymentFragmentMembersInjector implements MembersInjector<WebPaymentFragment> {
	private final Provider<WebPaymentController> controllerProvider;

	public WebPaymentFragmentMembersInjector(Provider<WebPaymentController> controllerProvider) {
		this.controllerProvider = controllerProvider;
	}

	@Override
	public void injectMembers(WebPaymentFragment instance) {
		injectPresenter(instance, controllerProvider.get());
	}

	/**
	 * Injects {@code value} into {@code instance.controller}.
	 */
	public static void injectPresenter(WebPaymentFragment instance, WebPaymentController value) {
		// controller receives a WebPaymentController, so the field's declared type must accept that
		// class.
		instance.controller = value;
	}
}
