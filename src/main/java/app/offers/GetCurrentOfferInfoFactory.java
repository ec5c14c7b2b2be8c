/*
 * Builds GetCurrentOfferInfo from the DataLocker and OffersCache through
 * OffersForExecutorModule.INSTANCE.provideGetCurrentOfferInfo. It takes the same locker and cache
 * pair as the delete and update interactors, so in the component all of them reach one OffersCache
 * instance.
 */
package app.offers;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.GetCurrentOfferInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCurrentOfferInfoFactory implements Factory<GetCurrentOfferInfo> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<OffersCache> dataProvider;

  private GetCurrentOfferInfoFactory(Provider<DataLocker> lockerProvider,
      Provider<OffersCache> dataProvider) {

    this.lockerProvider = lockerProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GetCurrentOfferInfo get() {
    // Neither provider result is kept here, and the module is invoked again on each call unless
    // the caller wraps this factory in a cache.
    return provideCurrentOfferInfo(lockerProvider.get(), dataProvider.get());
  }

  public static GetCurrentOfferInfoFactory create(Provider<DataLocker> lockerProvider,
      Provider<OffersCache> dataProvider) {
    return new GetCurrentOfferInfoFactory(lockerProvider, dataProvider);
  }

  public static GetCurrentOfferInfo provideCurrentOfferInfo(DataLocker locker,
      OffersCache dataHandler) {
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideGetCurrentOfferInfo(locker, dataHandler));
  }
}
