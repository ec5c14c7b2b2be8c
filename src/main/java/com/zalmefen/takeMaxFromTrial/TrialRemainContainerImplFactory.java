/*
 * Dagger factory for TrialRemainContainerImpl. Because the constructor is private, instances come
 * only from create. Each get call asks both providers for a value and builds a new
 * TrialRemainContainerImpl through newInstance, which callers can also use directly with ready
 * dependencies.
 */
package com.zalmefen.takeMaxFromTrial;

import com.zalmefen.os.CachedThreadPoolDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrialRemainContainerImplFactory implements Factory<TrialRemainContainerImpl> {
  private final Provider<CachedThreadPoolDispatcher> ioProvider;

  private final Provider<TrialStatisticsGateway> apiProvider;

  private TrialRemainContainerImplFactory(
      Provider<CachedThreadPoolDispatcher> ioProvider,
      Provider<TrialStatisticsGateway> apiProvider) {
    this.ioProvider = ioProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TrialRemainContainerImpl get() {
    // The dispatcher provider is queried before the gateway provider, matching the constructor's
    // argument order.
    return newInstance(ioProvider.get(), apiProvider.get());
  }

  public static TrialRemainContainerImplFactory create(
      Provider<CachedThreadPoolDispatcher> ioProvider,
      Provider<TrialStatisticsGateway> apiProvider) {
    return new TrialRemainContainerImplFactory(ioProvider, apiProvider);
  }

  /** Proxies {@link TrialRemainContainerImpl#TrialRemainContainerImpl(CachedThreadPoolDispatcher, TrialStatisticsGateway)}. */
  public static TrialRemainContainerImpl newInstance(CachedThreadPoolDispatcher io, TrialStatisticsGateway api) {
    return new TrialRemainContainerImpl(io, api);
  }
}
