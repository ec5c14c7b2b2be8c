package com.zalmefen.rechargeImpl.pages.webPayment.android;

import app.recharge.webpayment.WebPaymentController;

import injection.MembersInjector;

public final class WebPaymentFragmentMembersInjector implements MembersInjector<WebPaymentFragment> {

	/**
	 * Injects {@code value} into {@code instance.presenter}.
	 */
	public static void injectPresenter(WebPaymentFragment instance, WebPaymentController value) {
		// presenter receives a WebPaymentController, so the field's declared type must accept that
		// class.
		instance.presenter = value;
	}
}
