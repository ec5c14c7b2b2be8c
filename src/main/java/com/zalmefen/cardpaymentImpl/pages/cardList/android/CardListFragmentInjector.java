/*
 * Dagger members injector for CardListFragment that sets its controller and presenterFactory
 * fields. injectMembers fetches a CardListController and a CardListPresenterFactory from their
 * providers, controller first, and hands each to a static setter. Other injection code may call
 * these setters directly instead.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.android;

import app.cardpayment.cardlist.CardListPresenterFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardListFragmentInjector implements MembersInjector<CardListFragment> {
  private final Provider<CardListController> controllerProvider;

  private final Provider<CardListPresenterFactory> presenterFactoryProvider;

  public CardListFragmentInjector(Provider<CardListController> controllerProvider, Provider<CardListPresenterFactory> presenterFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public void injectMembers(CardListFragment instance) {
    injectController(instance, controllerProvider.get());
    injectPresenter(instance, presenterFactoryProvider.get());
  }

  public static void injectController(CardListFragment instance, CardListController controller) {
    instance.controller = controller;
  }

  public static void injectPresenter(CardListFragment instance, CardListPresenterFactory presenterFactory) {
    // Direct field write, so presenterFactory must not be private; a null factory is stored as
    // given.
    instance.presenterFactory = presenterFactory;
  }
}
