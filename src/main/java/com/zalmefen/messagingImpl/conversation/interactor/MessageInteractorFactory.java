/*
 * Builds a ChatAnalyticsTracker from an EventHandler: get() asks the one provider once, and
 * newInstance constructs a new tracker around the value each time.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import analytics.core.EventHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageInteractorFactory implements Factory<ChatAnalyticsTracker> {
  private final Provider<EventHandler> sourceProvider;

  private MessageInteractorFactory(Provider<EventHandler> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MessageInteractorFactory create(Provider<EventHandler> sourceProvider) {
    return new MessageInteractorFactory(sourceProvider);
  }

  /**
   * The EventHandler is passed as the tracker's only constructor argument.
   */
  public static ChatAnalyticsTracker newInstance(EventHandler analyticsManager) {
    return new ChatAnalyticsTracker(analyticsManager);
  }

  @Override
  public ChatAnalyticsTracker get() {
    return newInstance(sourceProvider.get());
  }
}
