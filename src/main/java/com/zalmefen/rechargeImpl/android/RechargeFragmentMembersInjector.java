/*
 * Dagger members injector for RechargeFragment. It keeps a provider of RechargeAccountPresenter;
 * each injectMembers call takes one value from that provider and passes it to injectRouter, which
 * writes the fragment's router field directly with no null check.
 */
package com.zalmefen.rechargeImpl.android;

import app.recharge2.RechargeAccountPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RechargeFragmentMembersInjector implements MembersInjector<RechargeFragment> {
	private final Provider<RechargeAccountPresenter> routerProvider;

	public RechargeFragmentMembersInjector(Provider<RechargeAccountPresenter> routerProvider) {
		this.routerProvider = routerProvider;
	}

	@Override
	public void injectMembers(RechargeFragment instance) {
		injectRouter(instance, routerProvider.get());
	}

	/**
	 * Injects {@code value} into {@code instance.router}.
	 */
	public static void injectRouter(RechargeFragment instance, RechargeAccountPresenter value) {
		instance.router = value;
	}
}
