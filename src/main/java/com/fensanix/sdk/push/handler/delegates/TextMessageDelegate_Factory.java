/*
 * Provides TextMessageDelegate instances built from an SdkContext and Schedulers. The factory
 * keeps one provider for each, and every get() resolves both and constructs a new delegate through
 * newInstance.
 */
package com.fensanix.sdk.push.handler.delegates;

import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class TextMessageDelegate_Factory implements Factory<TextMessageDelegate> {
  private final Provider<SdkContext> contextProvider;

  private final Provider<Schedulers> schedulersProvider;

  public TextMessageDelegate_Factory(Provider<SdkContext> contextProvider,
      Provider<Schedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static TextMessageDelegate_Factory create(Provider<SdkContext> contextProvider,
      Provider<Schedulers> schedulersProvider) {
    return new TextMessageDelegate_Factory(contextProvider, schedulersProvider);
  }

  /**
   * Static construction path that get() also uses. It lets callers that already hold both
   * dependencies create a delegate without going through providers.
   */
  public static TextMessageDelegate newInstance(SdkContext context, Schedulers schedulers) {
    return new TextMessageDelegate(context, schedulers);
  }

  @Override
  public TextMessageDelegate get() {
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }
}
