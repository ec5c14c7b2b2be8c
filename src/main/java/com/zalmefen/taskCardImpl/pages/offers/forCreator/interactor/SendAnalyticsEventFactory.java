/*
 * Builds SendAnalyticsEvent interactors for Dagger from four Providers: a CardStateSource, an
 * EventHandler, a DataLocker and a TaskOffersRepository. get() pulls one value from each provider
 * on every call and passes them to newInstance, which calls the constructor. The constructor is
 * private, so create() is the way to obtain the factory.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;

import analytics.core.EventHandler;

import app.taskcard.state.CardStateSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendAnalyticsEventFactory implements Factory<SendAnalyticsEvent> {

  /**
   * Despite its name, this provider yields the CardStateSource, which becomes the first
   * constructor argument.
   */
  private final Provider<CardStateSource> analyticsProvider;

  /**
   * Holds the EventHandler rather than a repository; it feeds the second constructor argument.
   */
  private final Provider<EventHandler> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskOffersRepository> offersDataProvider;

  private SendAnalyticsEventFactory(Provider<CardStateSource> analyticsProvider,
      Provider<EventHandler> repositoryProvider, Provider<DataLocker> dataLockerProvider,
      Provider<TaskOffersRepository> offersDataProvider) {
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.offersDataProvider = offersDataProvider;
  }

  public static SendAnalyticsEventFactory create(Provider<CardStateSource> analyticsProvider,
      Provider<EventHandler> repositoryProvider, Provider<DataLocker> dataLockerProvider,
      Provider<TaskOffersRepository> offersDataProvider) {
    return new SendAnalyticsEventFactory(analyticsProvider, repositoryProvider, dataLockerProvider, offersDataProvider);
  }

  /**
   * Argument order must match the SendAnalyticsEvent constructor: state source, event handler,
   * data locker, offers repository.
   */
  public static SendAnalyticsEvent newInstance(CardStateSource analytics, EventHandler eventHandler,
      DataLocker dataLocker, TaskOffersRepository offersData) {
    return new SendAnalyticsEvent(analytics, eventHandler, dataLocker, offersData);
  }

  @Override
  public SendAnalyticsEvent get() {
    // Nothing is cached here: every get() queries all four providers again, so whether instances
    // are shared depends on those providers.
    return newInstance(analyticsProvider.get(), repositoryProvider.get(), dataLockerProvider.get(), offersDataProvider.get());
  }
}
