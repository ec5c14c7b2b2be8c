package com.zalmefen.rechargeImpl.android;

import app.recharge2.RechargeAccountPresenter;

import injection.MembersInjector;

public final class RechargeFragmentMembersInjector implements MembersInjector<RechargeFragment> {

	/**
	 * Injects {@code value} into {@code instance.router}.
	 */
	public static void injectRouter(RechargeFragment instance, RechargeAccountPresenter value) {
		// router is assigned a RechargeAccountPresenter, so the field's type must accept it.
		instance.router = value;
	}
}
