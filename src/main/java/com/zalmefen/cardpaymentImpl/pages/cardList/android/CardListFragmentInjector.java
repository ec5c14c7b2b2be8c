package com.zalmefen.cardpaymentImpl.pages.cardList.android;

import app.cardpayment.cardlist.CardListPresenterFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListController;

import injection.MembersInjector;

/**
 * Two independent setters, one for the controller and one for the presenter factory.
 */
public final class CardListFragmentInjector implements MembersInjector<CardListFragment> {
  public static void injectController(CardListFragment instance, CardListController controller) {
    instance.controller = controller;
  }

  public static void injectPresenter(CardListFragment instance, CardListPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
