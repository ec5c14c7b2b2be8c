/*
 * Builds TrialRemainInvalidator objects, not DrawerInteractor ones, from a single
 * TrialStatisticsCache provider; get() resolves the provider each time and passes it to
 * newInstance().
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors;

import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DrawerInteractorFactory implements Factory<TrialRemainInvalidator> {
  private final Provider<TrialStatisticsCache> takeMaxSource;

  private DrawerInteractorFactory(Provider<TrialStatisticsCache> takeMaxSource) {
    this.takeMaxSource = takeMaxSource;
  }

  @Override
  public TrialRemainInvalidator get() {
    return newInstance(takeMaxSource.get());
  }

  public static DrawerInteractorFactory create(Provider<TrialStatisticsCache> takeMaxSource) {
    return new DrawerInteractorFactory(takeMaxSource);
  }

  /**
   * Calls the TrialRemainInvalidator constructor directly, for callers that already hold the
   * cache.
   */
  public static TrialRemainInvalidator newInstance(TrialStatisticsCache trialRemainContainer) {
    return new TrialRemainInvalidator(trialRemainContainer);
  }
}
