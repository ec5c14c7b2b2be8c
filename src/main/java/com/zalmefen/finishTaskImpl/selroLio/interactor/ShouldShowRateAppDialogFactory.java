/*
 * Builds ShouldShowRateAppDialog objects from three dependencies: a DataLocker, a
 * SelroLioRepository and an InAppReviewManager. create wraps three providers in a factory, and get
 * pulls one value from each and passes them to newInstance, which calls the constructor directly.
 */
package com.zalmefen.finishTaskImpl.selroLio.interactor;

import app.inappreview.impl.InAppReviewManager;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import brabeNo.SelroLioRepository;
import dagger.internal.Provider;

public final class ShouldShowRateAppDialogFactory implements Factory<ShouldShowRateAppDialog> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> rateAppProvider;

  private final Provider<InAppReviewManager> analyticsProvider;

  /**
   * Private, so create is the only way to obtain a factory from outside this class.
   */
  private ShouldShowRateAppDialogFactory(Provider<DataLocker> dataLockerProvider,
      Provider<SelroLioRepository> rateAppProvider,
      Provider<InAppReviewManager> analyticsProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.rateAppProvider = rateAppProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShouldShowRateAppDialog get() {
    // Each call builds a new ShouldShowRateAppDialog and calls get() on all three providers again,
    // in the order data locker, repository, review manager.
    return newInstance(dataLockerProvider.get(), rateAppProvider.get(), analyticsProvider.get());
  }

  public static ShouldShowRateAppDialogFactory create(
      Provider<DataLocker> dataLockerProvider,
      Provider<SelroLioRepository> rateAppProvider,
      Provider<InAppReviewManager> analyticsProvider) {
    return new ShouldShowRateAppDialogFactory(dataLockerProvider, rateAppProvider, analyticsProvider);
  }

  public static ShouldShowRateAppDialog newInstance(DataLocker dataLocker,
      SelroLioRepository rateApp, InAppReviewManager analytics) {
    return new ShouldShowRateAppDialog(dataLocker, rateApp, analytics);
  }
}
