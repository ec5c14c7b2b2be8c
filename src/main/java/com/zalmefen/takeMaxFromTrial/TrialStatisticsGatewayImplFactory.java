/*
 * Dagger factory for TrialStatisticsGatewayImpl. create wraps a GetTrialStatistics provider, and
 * every get call fetches from that provider and returns a new gateway built by newInstance. The
 * factory itself keeps no built instance.
 */
package com.zalmefen.takeMaxFromTrial;

import com.zalmefen.network.interactors.zendaLix.GetTrialStatistics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrialStatisticsGatewayImplFactory implements Factory<TrialStatisticsGatewayImpl> {

  private final Provider<GetTrialStatistics> interactorProvider;

  private TrialStatisticsGatewayImplFactory(Provider<GetTrialStatistics> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TrialStatisticsGatewayImpl get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * This is the only way to obtain the factory, because its constructor is private.
   */
  public static TrialStatisticsGatewayImplFactory create(Provider<GetTrialStatistics> interactorProvider) {
    return new TrialStatisticsGatewayImplFactory(interactorProvider);
  }

  /** Proxies {@link TrialStatisticsGatewayImpl#TrialStatisticsGatewayImpl(GetTrialStatistics)}. */
  public static TrialStatisticsGatewayImpl newInstance(GetTrialStatistics interactor) {
    return new TrialStatisticsGatewayImpl(interactor);
  }
}
