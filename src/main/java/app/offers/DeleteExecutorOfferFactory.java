/*
 * Builds the offers-for-executor DeleteExecutorOffer from three inputs: the network-layer
 * DeleteExecutorOffer, the DataLocker and the OffersCache. It hands them to
 * OffersForExecutorModule.INSTANCE.provideDeleteExecutorOffer. The static provideDeleteOffer does
 * the real work, so callers holding ready objects can skip the Provider layer. get() resolves all
 * three providers on every call.
 */
package app.offers;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.DeleteExecutorOffer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteExecutorOfferFactory implements Factory<DeleteExecutorOffer> {
  /**
   * Fully qualified to keep it apart from the imported interactor DeleteExecutorOffer that this
   * factory returns.
   */
  private final Provider<com.zalmefen.network.interactors.solutions.DeleteExecutorOffer> offerProvider;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<OffersCache> dataProvider;

  private DeleteExecutorOfferFactory(
      Provider<com.zalmefen.network.interactors.solutions.DeleteExecutorOffer> offerProvider,
      Provider<DataLocker> lockerProvider, Provider<OffersCache> dataProvider) {

    this.offerProvider = offerProvider;
    this.lockerProvider = lockerProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public DeleteExecutorOffer get() {
    return provideDeleteOffer(offerProvider.get(), lockerProvider.get(), dataProvider.get());
  }

  public static DeleteExecutorOfferFactory create(
      Provider<com.zalmefen.network.interactors.solutions.DeleteExecutorOffer> offerProvider,
      Provider<DataLocker> lockerProvider, Provider<OffersCache> dataProvider) {
    return new DeleteExecutorOfferFactory(offerProvider, lockerProvider, dataProvider);
  }

  public static DeleteExecutorOffer provideDeleteOffer(
      com.zalmefen.network.interactors.solutions.DeleteExecutorOffer offer, DataLocker locker,
      OffersCache dataHandler) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // controller.
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideDeleteExecutorOffer(offer, locker, dataHandler));
  }
}
